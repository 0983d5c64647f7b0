package com.prinotro.gonglue.ui.homes.home;

import android.view.View;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.google.gson.JsonObject;
import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.list.ListFragment;
import com.prinotro.gonglue.ui.search.SearchFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class HomePageTest extends AppTestBase {

    @Test
    public void categoryGridGrowsByAPageOnLoadMore() throws Exception {
        restartServer(data -> {
            for (int i = 5; i <= 25; i++) {
                JsonObject category = new JsonObject();
                category.addProperty("id", "" + i);
                category.addProperty("typename", "分类" + i);
                category.addProperty("thumb", "/images/icon.png");
                data.getAsJsonArray("categories").add(category);
            }
        });
        MainActivity main;
        // ApiServer answers under its lock, so holding it lays the grid out before any page
        // arrives, as on a phone.
        synchronized (server) {
            main = startMain();
        }
        PullRecyclerView grid = (PullRecyclerView) main.findViewById(R.id.pull_recycler_view);
        waitFor("the first page", () -> grid.getInnerAdapter().getItemCount() == 20);
        scrollToEnd(grid.getRecyclerView());
        waitFor("the second page", () -> grid.getInnerAdapter().getItemCount() == 25);
        scrollToEnd(grid.getRecyclerView());
        assertTrue(showsText(grid, "分类25"));
        assertTrue(showsText(grid, "没有更多了"));
    }

    @Test
    public void categoryOpensItsListAndSearchBoxOpensSearch() {
        MainActivity main = startMain();
        View screen = main.getWindow().getDecorView();
        waitFor("the categories", () -> showsText(screen, "新手攻略"));
        row(screen, "新手攻略").performClick();
        waitFor("the list page", () -> top(main) instanceof ListFragment);
        View list = top(main).getView();
        assertTrue(showsText(list, "新手攻略"));
        waitFor("its articles", () -> showsText(list, "新手入门攻略：开局七天怎么玩"));

        main.onBackPressed();
        row(screen, "搜索").performClick();
        waitFor("the search page", () -> top(main) instanceof SearchFragment);
        waitFor("the hot keywords", () -> showsText(top(main).getView(), "PVP"));
    }
}
