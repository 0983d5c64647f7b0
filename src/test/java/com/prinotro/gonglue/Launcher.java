/*
 * Drives the splash screen into MainActivity under Robolectric with native graphics, then prints
 * every shown, non-empty text and draws the home screen to a PNG. It polls the splash for its next
 * intent for up to 100 rounds of 50 ms real sleep plus 50 ms looper time, then gives MainActivity
 * 40 rounds of sleep and idle so replies from the API server can arrive before the capture.
 */
package com.prinotro.gonglue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: App and SplashActivity, pointed at the API server named
 * by -Dgonglue.api.url, through the splash to MainActivity's home page. It prints the texts on
 * screen and writes target/home.png. Not a test; the README shows how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Real sleep lets background requests finish, and idleFor runs the main thread's posted
        // and delayed work; the loop stops as soon as an intent appears, or after 100 rounds.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // About two seconds of real time in 40 steps, each followed by running the main looper's
        // due tasks.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's size from the layout done by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream opens target/home.png relative to the working directory; if the target
        // folder is absent it throws.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/home.png");
    }

    private static void printTexts(View view) {
        // A view that is not shown or has no part on screen is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out; a TextView's own children are not visited since it is not a
        // ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
