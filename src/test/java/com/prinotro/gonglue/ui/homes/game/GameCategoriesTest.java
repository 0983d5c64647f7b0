/*
 * From the recommend tab, opens the games page of the 角色扮演 category and checks its title and a
 * game in it. It then picks 策略 from the drop-down opened by the expander. The same page must then
 * show the new category's title and games, and neither the old title nor the old game.
 */
package com.prinotro.gonglue.ui.homes.game;

import android.view.View;
import android.widget.ListView;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameCategoriesTest extends AppTestBase {

    @Test
    public void categoryOpensItsGamesAndTheDropDownSwitchesCategory() {
        MainActivity main = startMain();
        View screen = main.getWindow().getDecorView();
        main.findViewById(R.id.tab_recommend).performClick();
        waitFor("the game categories", () -> showsText(screen, "角色扮演"));
        row(screen, "角色扮演").performClick();
        waitFor("the games page", () -> top(main) instanceof GameCategoriesFragment);
        View page = top(main).getView();
        assertTrue(showsText(page, "角色扮演"));
        waitFor("its games", () -> showsText(page, "星辰远征"));

        page.findViewById(R.id.more_expander).performClick();
        ShadowApplication app = shadowOf(main.getApplication());
        waitFor("the drop-down", () -> app.getLatestPopupWindow() != null);
        // The choice is found by its text inside the latest popup's content view.
        View choice = findText(app.getLatestPopupWindow().getContentView(), "策略");
        ListView choices = (ListView) choice.getParent();
        // performItemClick with the row's own position runs the list's item-click listener as a
        // tap would, which choice.performClick would not.
        choices.performItemClick(choice, choices.getPositionForView(choice), 0);
        waitFor("the other category's games", () -> showsText(page, "云海仙踪"));
        assertTrue(showsText(page, "策略"));
        assertFalse(showsText(page, "角色扮演"));
        assertFalse(showsText(page, "星辰远征"));
    }
}
