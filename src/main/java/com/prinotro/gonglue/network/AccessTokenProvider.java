package com.prinotro.gonglue.network;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.cache.TokenStore;
import com.prinotro.gonglue.models.AccessTokenModel;
import com.prinotro.gonglue.utils.DigestUtils;
import com.prinotro.gonglue.utils.StringUtils;

import java.io.IOException;

import javax.inject.Provider;

/**
 * Gives TokenStore's access token while it is valid, and otherwise trades a temporary code for a
 * new one, signed with the md5 of the code and the device id.
 */
public class AccessTokenProvider {
    private final Provider<ApiClient> apiClientProvider;
    private final TempTokenProvider tempTokenProvider;

    public AccessTokenProvider(Provider<ApiClient> apiClientProvider,
            TempTokenProvider tempTokenProvider) {
        this.apiClientProvider = apiClientProvider;
        this.tempTokenProvider = tempTokenProvider;
    }

    /**
     * Blocks on the network when a new token is needed, so call it off the main thread.
     */
    public synchronized String getToken() throws IOException {
        AccessTokenModel token = TokenStore.getInstance().getCachedAccessToken();
        if (StringUtils.isEmpty(token.access_token)
                || System.currentTimeMillis() >= token.saveTimeMillis + token.expires_in) {
            String deviceId = tempTokenProvider.getDeviceId();
            String code = tempTokenProvider.getCode();
            AccessTokenModel model = apiClientProvider.get()
                    .requestAccessToken(code, deviceId, DigestUtils.md5(code + deviceId))
                    .execute().body();
            if (model == null) {
                throw new IOException("no access token for " + deviceId);
            }
            TokenStore.getInstance().saveAccessToken(model);
        }
        return token.access_token;
    }

    /**
     * Drops the stored token and the temporary code, so the next getToken fetches new ones: a
     * server that rejects the token may not know the code either.
     */
    public synchronized void invalidate() {
        tempTokenProvider.invalidate();
        TokenStore.getInstance().saveAccessToken(new AccessTokenModel());
    }
}
