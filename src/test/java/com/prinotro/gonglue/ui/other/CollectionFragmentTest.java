package com.prinotro.gonglue.ui.other;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.cache.CategoryCache2;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.article.DetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionFragmentTest extends AppTestBase {
    private static final String FIRST = "新手入门攻略：开局七天怎么玩", SECOND = "新手必看：角色创建与职业选择";

    @Test
    public void collectedArticlesAreListedAfterARestartUntilDeleted() {
        MainActivity main = startMain();
        collectBothAndOpenTheList(main);
        CategoryCache2.getInstance().init(RuntimeEnvironment.getApplication());
        View again = openCollection(main);
        waitFor("both favourites after a restart", () -> showsText(again, FIRST) && showsText(again, SECOND));

        row(again, FIRST).performLongClick();
        waitFor("edit mode", () -> row(again, FIRST).findViewById(R.id.checkbox).isShown());
        row(again, FIRST).findViewById(R.id.checkbox).performClick();
        again.findViewById(R.id.delete).performClick();
        waitFor("the deletion", () -> !showsText(again, FIRST) && !again.findViewById(R.id.delete_view).isShown());
        assertTrue(showsText(again, SECOND));

        CategoryCache2.getInstance().init(RuntimeEnvironment.getApplication());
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
        assertEquals(main.getResources().getColor(R.color.button_normal),
                ((ColorDrawable) collect.getBackground().getCurrent()).getColor());

        main.onBackPressed();
        waitFor("the list without it", () -> top(main) instanceof CollectionFragment && !showsText(list, FIRST));
        assertTrue(showsText(list, SECOND));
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
        CollectionFragment page = new CollectionFragment();
        main.startFragment(page);
        idle();
        return page.getView();
    }
}
