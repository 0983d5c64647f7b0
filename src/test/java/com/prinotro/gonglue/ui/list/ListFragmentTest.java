/*
 * Checks the article list of a home category. It pages in from 20 items to 25, including after a
 * failed try. Its items open the matching article. ListFragment, GameCategoriesFragment and
 * DetailFragment built with a null argument close again when back is pressed.
 */
package com.prinotro.gonglue.ui.list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.homes.game.GameCategoriesFragment;
import com.prinotro.gonglue.ui.article.DetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ListFragmentTest extends AppTestBase {

    @Test
    public void aCategoryPagesInAlsoAfterAFailedTryAndItsItemsOpenTheirArticle() throws Exception {
        MainActivity main = startMain();
        View home = main.getWindow().getDecorView();
        waitFor("the home categories", () -> showsText(home, "新手攻略"));
        row(home, "新手攻略").performClick();
        // idle runs the queued fragment change so that top(main) returns the list page.
        idle();

        ListFragment list = (ListFragment) top(main);
        RecyclerView rv = list.getPullRecyclerView().getRecyclerView();
        RecyclerView.Adapter items = list.getPullRecyclerView().getInnerAdapter();
        waitFor("page 1", () -> items.getItemCount() > 0);
        // The first page holds exactly 20 items. loadMoreAfterAnOutage then expects 25.
        assertEquals(20, items.getItemCount());
        loadMoreAfterAnOutage(rv, items, 25);
        scrollToEnd(rv);
        assertTrue(showsText(rv, "没有更多了"));

        row(rv, "转职任务攻略").performClick();
        idle();
        View article = top(main).getView();
        waitFor("the article", () -> article.findViewById(R.id.article_title) != null);
        TextView title = article.findViewById(R.id.article_title);
        // The opened article's title must equal the title of the row that was tapped.
        assertEquals("转职任务攻略", title.getText().toString());
    }

    @Test
    public void pagesOpenedWithoutACategoryCloseAgain() {
        MainActivity main = startMain();
        Fragment home = top(main);
        // Each page built with a null argument is started and then backed out of. After each round
        // the original home fragment must be on top again, the same object.
        for (Fragment page : new Fragment[] {ListFragment.newInstance(null),
                GameCategoriesFragment.newInstance(null), DetailFragment.newInstance(null)}) {
            main.startFragment(page);
            idle();
            main.onBackPressed();
            idle();
            assertSame(home, top(main));
        }
    }
}
