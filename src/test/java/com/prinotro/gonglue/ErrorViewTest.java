package com.prinotro.gonglue;

import android.view.View;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.list.ListFragment;

import org.junit.Test;

import java.net.URI;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ErrorViewTest extends AppTestBase {

    private static final String FIRST = "新手入门攻略：开局七天怎么玩";

    private static ListFragment openCategory1() {
        MainActivity main = startMain();
        CategoryModel category = new CategoryModel();
        category.id = "1";
        category.typename = "新手攻略";
        ListFragment list = ListFragment.newInstance(category);
        main.startFragment(list);
        return list;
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
