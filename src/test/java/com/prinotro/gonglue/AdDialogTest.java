/*
 * Tests the ad dialog fragment against the local server. show builds an AdModel whose image points
 * at the server's image path and whose link is a fixed URL, shows the dialog and checks it is up.
 * The test then checks that Glide loads the image, that tapping it starts a view intent for the
 * link and closes the dialog, and that the close icon closes a second dialog without starting
 * anything.
 */
package com.prinotro.gonglue;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.prinotro.gonglue.models.AdModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.dialogs.AdDialogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdDialogTest extends AppTestBase {
    private static final String URL = "https://gonglue.example.com/event";

    private AdDialogFragment show(MainActivity main) {
        AdModel ad = new AdModel();
        // The base URL ends in the API path, so the replacement gives the image path on the same
        // host and port.
        ad.top_thumb = server.baseUrl().replace("service/game_guide/", "images/icon.png");
        ad.top_url = URL;
        Bundle args = new Bundle();
        args.putSerializable("bean", ad);
        AdDialogFragment dialog = new AdDialogFragment();
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "ad");
        // The fragment transaction is committed on the main looper, so it is idled before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void showsTheImageOpensTheLinkAndCloses() {
        MainActivity main = startMain();
        AdDialogFragment dialog = show(main);
        ImageView image = dialog.getView().findViewById(R.id.ad_img);
        // Glide fades from the placeholder to the loaded image.
        waitFor("the ad image", () -> image.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the transition is the drawable it fades to, which must be Glide's.
        assertTrue(((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof GlideDrawable);

        image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent's data must be the ad's top_url unchanged.
        assertEquals(URL, open.getDataString());
        assertFalse(dialog.isAdded());

        AdDialogFragment again = show(main);
        again.getView().findViewById(R.id.icon_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isAdded());
        // The earlier intent was already taken by getNextStartedActivity, so null here means the
        // close tap started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
