package com.prinotro.gonglue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.list.ListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URI;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ListPagingTest extends AppTestBase {

    private static final String FIRST = "新手入门攻略：开局七天怎么玩";

    private static ListFragment openCategory1() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryModel category = new CategoryModel();
        category.id = "1";
        category.typename = "新手攻略";
        ListFragment list = ListFragment.newInstance(category);
        main.startFragment(list);
        return list;
    }

    @Test
    public void aShortPageEndsPaging() {
        ListFragment list = openCategory1();
        waitFor("page 1", () -> list.getView() != null && showsText(list.getView(), FIRST));
        RecyclerView rv = list.getPullRecyclerView().getRecyclerView();
        rv.scrollBy(0, 100000);
        assertTrue(showsText(rv, "加载中..."));
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 26);
        waitFor("the list laid out", () -> !rv.isLayoutRequested());
        rv.scrollBy(0, 100000);
        assertTrue(showsText(rv, "转职任务攻略"));
        assertTrue(showsText(rv, "没有更多了")); // not 加载中...: no page 3 asked for
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorViewWhoseReloadLoadsAgain() throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        ListFragment list = openCategory1();
        waitFor("the error view", () -> list.getView() != null
                && list.getView().findViewById(R.id.btn_reload) != null);
        View reload = list.getView().findViewById(R.id.btn_reload);
        assertTrue(reload.isShown());

        server = new ApiServer(DATA, 60 * 60 * 1000L);
        server.start(port); // the app's api client keeps the base URL it was built with
        reload.performClick();
        waitFor("page 1", () -> showsText(list.getView(), FIRST));
        assertFalse(reload.isShown());
        assertEquals(21, list.getPullRecyclerView().getRecyclerView().getAdapter().getItemCount());
    }
}
