/*
 * Tests the splash screen. After its data loads it shows the game's name and tagline, then within
 * two seconds of looper time starts MainActivity and finishes, and that activity goes on to load
 * the home categories. The second test presses back on the splash and destroys it, then checks
 * that no activity is started even after four seconds.
 */
package com.prinotro.gonglue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashShowsTheGameThenOpensTheHomePage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View screen = splash.getWindow().getDecorView();
        waitFor("the splash data", () -> showsText(screen, "星辰远征攻略"));
        assertTrue(showsText(screen, "最全的星辰远征手游攻略"));

        // idleFor moves the looper's clock ahead, so the splash's delayed start runs without a
        // real two-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The recorded intent is used to build MainActivity by hand, since Robolectric only
        // records the start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View home = main.getWindow().getDecorView();
        waitFor("the home categories", () -> showsText(home, "副本攻略"));
    }

    @Test
    public void backOnTheSplashOpensNoHomePage() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.onBackPressed();
        // The full pause, stop and destroy sequence runs before time moves on, so any start still
        // pending would have to survive it.
        controller.pause().stop().destroy();
        // Four seconds is twice what the first test needed for the start, so one left pending
        // after destroy would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
