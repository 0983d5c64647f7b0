/*
 * Checks the upgrade dialog that appears when the app starts. With a normal upgrade the dialog
 * shows cancel and closes on back. With a forced upgrade cancel is hidden and back leaves the
 * dialog open. upgradeDialog restarts the server with changed data before startMain, so the
 * version check at launch sees those changes.
 */
package com.prinotro.gonglue.ui.dialogs;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpgradedDialogTest extends AppTestBase {

    @Test
    public void newerVersionBringsUpTheDialog() throws Exception {
        Dialog dialog = upgradeDialog(false);
        TextView text = (TextView) dialog.findViewById(R.id.content);
        assertTrue(text.getText().toString().contains("新增英雄图鉴"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpgradeCannotBeCancelled() throws Exception {
        Dialog dialog = upgradeDialog(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        pressBack(dialog);
        assertTrue(dialog.isShowing());
    }

    private Dialog upgradeDialog(boolean force) throws Exception {
        restartServer(data -> {
            // Sets the reported versionCode to 2 and the version's force flag. The dialog is
            // expected to appear for both flag values.
            data.addProperty("versionCode", 2);
            data.getAsJsonObject("version").addProperty("force", force);
        });
        startMain();
        waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sends a key down and then a key up, as a real press does. It then idles the main looper so
     * any dismissal has run before isShowing is checked.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
