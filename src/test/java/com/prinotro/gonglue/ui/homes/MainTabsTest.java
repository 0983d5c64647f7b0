/*
 * Checks the main activity's bottom tabs and its back key. Each tab's page is recognised by texts
 * it shows. 搜索 is expected only while home is shown, 排行 only on recommend, and 副本攻略大全 only on
 * complete. The tests check that switching replaces the previous page, that recreating the
 * activity restores only the tab that was open, and that a first back press warns while a second
 * one finishes.
 */
package com.prinotro.gonglue.ui.homes;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import com.baidu.mawmd.corelib.util.ToastUtils;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestBase {

    @Test
    public void eachTabShowsItsPageUnderTheGameName() {
        MainActivity main = startMain();
        View screen = main.getWindow().getDecorView();
        // The game name is checked without waiting, before any page content has loaded.
        assertTrue(showsText(screen, main.getString(R.string.game_name)));
        waitFor("the home page", () -> showsText(screen, "副本攻略"));

        main.findViewById(R.id.tab_recommend).performClick();
        waitFor("the recommend page", () -> showsText(screen, "星辰远征"));
        assertTrue(showsText(screen, "排行"));
        assertFalse(showsText(screen, "搜索"));

        main.findViewById(R.id.tab_complete).performClick();
        waitFor("the complete page", () -> showsText(screen, "副本攻略大全"));
        assertFalse(showsText(screen, "排行"));

        main.findViewById(R.id.tab_main).performClick();
        waitFor("the home page again", () -> showsText(screen, "搜索"));
        assertFalse(showsText(screen, "副本攻略大全"));
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheTabThatWasShown() {
        // setup runs create, start and resume. recreate below goes through the
        // configuration-change path, so saved state decides which tab comes back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_complete).performClick();
        waitFor("the complete page", () -> showsText(controller.get().getWindow().getDecorView(), "副本攻略大全"));

        controller.recreate();
        View screen = controller.get().getWindow().getDecorView();
        waitFor("the complete page again", () -> showsText(screen, "副本攻略大全"));
        // The absence of the home page's 搜索 shows that home was not also added over the restored
        // complete page.
        assertFalse(showsText(screen, "搜索"));
    }

    @Test
    public void firstBackWarnsAndASecondOneCloses() throws Exception {
        MainActivity main = startMain();
        main.onBackPressed();
        // The first press only shows the warning toast and leaves the activity running.
        assertEquals("再次点击返回键退出应用", lastToast());
        assertFalse(main.isFinishing());
        // the one toast kept for the app holds the application, not a screen that goes away
        Field toast = ToastUtils.class.getDeclaredField("toast");
        Field context = Toast.class.getDeclaredField("mContext");
        toast.setAccessible(true);
        context.setAccessible(true);
        assertTrue(context.get(toast.get(null)) instanceof Application);

        main.onBackPressed();
        // A second press while the warning is still fresh finishes the activity.
        assertTrue(main.isFinishing());
    }
}
