/*
 * Holds the access token and the temporary token in memory, filled from a private
 * SharedPreferences file when init runs. init must run before any save, because prefs is set only
 * there. saveAccessToken writes to the preferences and updates the held token only when the token
 * string changes. Callers get either a copy or the shared instance.
 */
package com.prinotro.gonglue.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinotro.gonglue.models.AccessTokenModel;
import com.prinotro.gonglue.models.TempTokenModel;
import com.prinotro.gonglue.utils.StringUtils;

public class TokenStore {
    /**
     * Holder idiom: the single instance is created on the first getInstance call.
     */
    private static class TokenStoreHolder {
        private static final TokenStore INSTANCE = new TokenStore();
    }

    public static TokenStore getInstance() {
        return TokenStoreHolder.INSTANCE;
    }

    /**
     * Empty models until init loads the stored values into them.
     */
    private AccessTokenModel accessToken = new AccessTokenModel();
    private TempTokenModel   tempToken   = new TempTokenModel();

    private TokenStore() {

    }

    private SharedPreferences prefs;

    public void init(Context context) {
        // The preferences file is named after PrefsKeys' fully qualified class name.
        prefs = context
            .getSharedPreferences(PrefsKeys.class.getName(), Context.MODE_PRIVATE);

        loadAccessToken();
        loadTempToken();
    }

    private void loadAccessToken() {
        // When nothing is stored, this falls back to "" and 0, so a fresh install loads an empty
        // token with zero times.
        accessToken.access_token = prefs
                .getString("ACCESS_TOKEN_CODE", "");
        accessToken.expires_in   = prefs
                .getLong("ACCESS_TOKEN_TIME_MILLIS", 0L);
        accessToken.saveTimeMillis = prefs
                .getLong("ACCESS_TOKEN_SAVE_TIME_MILLIS", 0L);
    }

    private void loadTempToken() {
        tempToken.temp_code = prefs
                .getString("TEMP_TOKEN_CODE", "");
        tempToken.expires_in   = prefs
                .getLong("TEMP_TOKEN_TIME_MILLIS", 0L);
        tempToken.saveTimeMillis = prefs
                .getLong("TEMP_TOKEN_SAVE_TIME_MILLIS", 0L);
    }

    // only its class name is used, as the name of the preferences file
    private interface PrefsKeys {
    }

    /**
     * A case-insensitive equal token is ignored, so its save time is kept. Otherwise the
     * argument's saveTimeMillis is set to now, commit writes synchronously, and the fields are
     * copied into the held token.
     */
    public void saveAccessToken(AccessTokenModel accessToken) {
        if (!StringUtils.equalsIgnoreCase(
                accessToken.access_token, this.accessToken.access_token)) {
            accessToken.saveTimeMillis = System.currentTimeMillis();

            prefs.edit()
                .putString("ACCESS_TOKEN_CODE", accessToken.access_token)
                .putLong("ACCESS_TOKEN_TIME_MILLIS", accessToken.expires_in)
                .putLong("ACCESS_TOKEN_SAVE_TIME_MILLIS", accessToken.saveTimeMillis)
                .commit();

            this.accessToken.setToken(accessToken);
        }
    }

    public AccessTokenModel getAccessToken() {
        // Returns a separate object filled via setToken, so callers can change it without touching
        // the held token.
        AccessTokenModel token = new AccessTokenModel();

        token.setToken(accessToken);

        return token;
    }

    public AccessTokenModel getCachedAccessToken() {
        // Returns the held instance itself; changes to it affect what later getAccessToken calls
        // copy.
        return accessToken;
    }
}
