/*
 * Checks that the home page's category grid loads a second page, including after one failed
 * load-more, and that the grid ends with the last category and the no-more footer.
 */
package com.prinotro.gonglue.ui.homes.home;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class HomePageTest extends AppTestBase {

    @Test
    public void categoryGridGrowsByAPageOnLoadMoreAlsoAfterAFailedTry() throws Exception {
        restartServer(data -> {
            // Adds 21 cards, 5 to 25, so the first page holds 20 and the total after loading more
            // is the 25 passed below.
            for (int i = 5; i <= 25; i++) {
                data.getAsJsonArray("categories").add(card("" + i, "typename", "分类" + i));
            }
        });
        MainActivity main;
        // ApiServer answers under its lock, so holding it lays the grid out before any page
        // arrives, as on a phone.
        synchronized (server) {
            main = startMain();
        }
        // The grid is found by its id on the activity, which finds the home page's list because
        // home is the tab shown at start.
        PullRecyclerView grid = (PullRecyclerView) main.findViewById(R.id.pull_recycler_view);
        waitFor("the first page", () -> grid.getInnerAdapter().getItemCount() == 20);
        loadMoreAfterAnOutage(grid.getRecyclerView(), grid.getInnerAdapter(), 25);
        scrollToEnd(grid.getRecyclerView());
        assertTrue(showsText(grid, "分类25"));
        assertTrue(showsText(grid, "没有更多了"));
    }
}
