/*
 * Checks the favourites page, CollectionFragment, together with FavoritesCache. Articles collected
 * from their detail page appear in the list. They are still listed after FavoritesCache.init runs
 * again, which the tests use as a restart. Long-press edit mode deletes the checked rows. An
 * article un-collected from a detail page opened from the list is gone after back. Edit-mode
 * checks do not carry over. Favourites get in either by tapping the collect button on articles
 * 1001 and 1002 or straight through FavoritesCache.addAsync. openCollection always starts a new
 * page.
 */
package com.prinotro.gonglue.ui.other;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.article.DetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionFragmentTest extends AppTestBase {
    /**
     * The titles of articles 1001 and 1002, the two articles collect adds.
     */
    private static final String FIRST = "新手入门攻略：开局七天怎么玩", SECOND = "新手必看：角色创建与职业选择";

    @Test
    public void collectedArticlesAreListedAfterARestartUntilDeleted() {
        MainActivity main = startMain();
        collectBothAndOpenTheList(main);
        // init runs again here so the favourites are read back as after a restart, before a new
        // page is opened on them.
        FavoritesCache.getInstance().init(RuntimeEnvironment.getApplication());
        View again = openCollection(main);
        waitFor("both favourites after a restart", () -> showsText(again, FIRST) && showsText(again, SECOND));

        // A long press enters edit mode, which makes the rows' checkboxes visible.
        row(again, FIRST).performLongClick();
        waitFor("edit mode", () -> row(again, FIRST).findViewById(R.id.checkbox).isShown());
        row(again, FIRST).findViewById(R.id.checkbox).performClick();
        again.findViewById(R.id.delete).performClick();
        // Deletion counts as done only when the first row is gone and the delete bar has been
        // hidden.
        waitFor("the deletion", () -> !showsText(again, FIRST) && !again.findViewById(R.id.delete_view).isShown());
        assertTrue(showsText(again, SECOND));

        FavoritesCache.getInstance().init(RuntimeEnvironment.getApplication());
        View last = openCollection(main);
        waitFor("the favourite left", () -> showsText(last, SECOND));
        assertFalse(showsText(last, FIRST));
    }

    @Test
    public void anArticleUncollectedInADetailOpenedFromTheListLeavesItOnBack() {
        MainActivity main = startMain();
        View list = collectBothAndOpenTheList(main);

        row(list, FIRST).performClick();
        waitFor("the detail", () -> top(main) instanceof DetailFragment
                && top(main).getView().findViewById(R.id.article_title) != null);
        View collect = top(main).getView().findViewById(R.id.collection);
        waitFor("its collected look", collect::isSelected);
        collect.performClick();
        waitFor("un-collected", () -> !collect.isSelected());
        // Once un-collected, the button's background is expected to be the plain button_normal
        // colour.
        assertEquals(main.getResources().getColor(R.color.button_normal),
                ((ColorDrawable) collect.getBackground().getCurrent()).getColor());

        main.onBackPressed();
        // The list page is not reopened, so the same list view must drop the article by itself
        // once it is back on top.
        waitFor("the list without it", () -> top(main) instanceof CollectionFragment && !showsText(list, FIRST));
        assertTrue(showsText(list, SECOND));
    }

    @Test
    public void selectAllDeletesEveryFavouriteLeftCheckedAndTheNextEditStartsUnchecked() {
        View list = twelveFavouritesInEditMode();
        list.findViewById(R.id.select_all).performClick();
        idle();
        // After select all, 收藏0 is unchecked, so 11 of the 12 are deleted and only 收藏0 is kept.
        row(list, "收藏0").findViewById(R.id.checkbox).performClick(); // keeps this one
        list.findViewById(R.id.delete).performClick();
        waitFor("the deletion", () -> !showsText(list, "收藏1") && !list.findViewById(R.id.delete_view).isShown());
        // Reloading the cache shows that the deletion reached what init reads back: 12 - 11 = 1
        // favourite is left.
        FavoritesCache.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(1, FavoritesCache.getInstance().getCategories().size());

        row(list, "收藏0").performLongClick();
        idle();
        // A new long press starts edit mode with the kept row unchecked, even though select all
        // had checked it earlier.
        assertFalse(((CheckBox) row(list, "收藏0").findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aCheckedRowScrolledAwayLeavesTheRowsThatReuseItUnchecked() {
        View list = twelveFavouritesInEditMode();
        row(list, "收藏0").findViewById(R.id.checkbox).performClick();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Eight scrolls of one row height each take 收藏0 out of view, so rows further down are
        // drawn in the scrolled-away row's place.
        for (int i = 0; i < 8; i++) {
            rv.scrollBy(0, rv.getChildAt(0).getHeight());
            idle();
        }
        assertFalse(showsText(list, "收藏0"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            CheckBox box = rv.getChildAt(i).findViewById(R.id.checkbox);
            // Rows without a checkbox give null and pass. Every row that has a checkbox must be
            // unchecked.
            assertFalse(box != null && box.isChecked());
        }
    }

    /**
     * Adds twelve favourites through the cache, as the article header does, opens the list and
     * long-presses the first.
     */
    private View twelveFavouritesInEditMode() {
        MainActivity main = startMain();
        for (int i = 0; i < 12; i++) {
            CategoryModel favourite = new CategoryModel();
            favourite.id = "" + (9000 + i);
            favourite.title = "收藏" + i;
            // The thumbnail URL is built from the test server's base URL so that it points at an
            // image the server serves.
            favourite.thumb = server.baseUrl().replace("service/game_guide/", "images/icon.png");
            // The callback is ignored. The wait below for a count of 12 is what confirms the adds
            // finished.
            FavoritesCache.getInstance().addAsync(favourite, ok -> { });
        }
        waitFor("12 favourites", () -> FavoritesCache.getInstance().getCategories().size() == 12);
        View list = openCollection(main);
        waitFor("the list", () -> showsText(list, "收藏0"));
        row(list, "收藏0").performLongClick();
        idle();
        return list;
    }

    private View collectBothAndOpenTheList(MainActivity main) {
        collect(main, "1001");
        collect(main, "1002");
        View list = openCollection(main);
        waitFor("both favourites", () -> showsText(list, FIRST) && showsText(list, SECOND));
        return list;
    }

    private void collect(MainActivity main, String id) {
        View collect = openArticle(main, id).getView().findViewById(R.id.collection);
        collect.performClick();
        waitFor("collected " + id, collect::isSelected);
    }

    private static View openCollection(MainActivity main) {
        // A new CollectionFragment is started each time, and one idle runs the transaction so that
        // getView is not null when returned.
        CollectionFragment page = new CollectionFragment();
        main.startFragment(page);
        idle();
        return page.getView();
    }
}
