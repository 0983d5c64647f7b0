/*
 * Robolectric tests, against AppTestBase's local API server, of how the app keeps its access token
 * in shared preferences: the first request stores one, an expired or server-rejected token is
 * replaced on the next request, and reading it through TokenStore leaves the stored value as it
 * was. storedToken reads the preference file directly, while openHome and openAbout drive the UI
 * to make requests.
 */
package com.prinotro.gonglue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.prinotro.gonglue.cache.TokenStore;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AccessTokenTest extends AppTestBase {
    private static final String TOKEN_STORE = "com.prinotro.gonglue.cache.TokenStore$PrefsKeys";

    private static String storedToken() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(TOKEN_STORE, Context.MODE_PRIVATE);
        // An absent token reads as the empty string, which the tests take to mean none is stored.
        return prefs.getString("ACCESS_TOKEN_CODE", "");
    }

    private static MainActivity openHome() {
        MainActivity main = startMain();
        View screen = main.getWindow().getDecorView();
        // Once the home categories show, the first request and the token it stores are done, so
        // storedToken can be read next.
        waitFor("the home categories", () -> showsText(screen, "副本攻略"));
        return main;
    }

    /** Opens 更多 → 关于我们, whose text needs one more request. */
    private static void openAbout(MainActivity main) {
        main.findViewById(R.id.toolbar_more).performClick();
        waitFor("the More page", () -> main.findViewById(R.id.more_about) != null);
        main.findViewById(R.id.more_about).performClick();
        View screen = main.getWindow().getDecorView();
        // Waiting for the about text makes sure the extra request, and any token renewal it
        // causes, has finished before the token is read.
        waitFor("the about text", () -> showsText(screen, "关于星辰远征攻略"));
    }

    @Test
    public void theFirstRequestStoresATokenAndAnExpiredOneIsReplaced() throws Exception {
        // The default server from the @Before gives one-hour tokens; this one gives 1500 ms tokens
        // so one can run out inside the test.
        server.stop();
        startServer(DATA, 1500);
        // Robolectric starts each test with empty preferences, so no token exists before the first
        // request.
        assertTrue(storedToken().isEmpty());
        MainActivity main = openHome();
        String first = storedToken();
        assertFalse(first.isEmpty());

        // 1600 ms is past the 1500 ms lifetime, so the about request meets an expired token.
        Thread.sleep(1600); // the token has run out
        openAbout(main);
        assertNotEquals(first, storedToken());
    }

    @Test
    public void aTokenTheServerRejectsIsReplaced() throws Exception {
        MainActivity main = openHome();
        String first = storedToken();
        // A new server on the same address knows none of the tokens handed out before.
        startServerAgain(stopServerForNow());

        // The about request carries the old token, which the new server does not know, so the app
        // has to get and store another.
        openAbout(main);
        assertNotEquals(first, storedToken());
    }

    @Test
    public void readingTheTokenKeepsTheStoredOne() {
        openHome();
        String stored = storedToken();
        // The value TokenStore returns must match the file both before and after the read.
        assertEquals(stored, TokenStore.getInstance().getAccessToken().access_token);
        assertEquals(stored, storedToken());
    }
}
