/*
 * Tests the error view with a reload button that pages show when their first load fails.
 * reloadAfterAnOutage stops the server, opens a page through the given supplier, waits for the
 * reload button, starts the server again on the same port and taps reload, then expects the given
 * text to show and the button to hide. It runs on a category list and on a complete-tab page, and
 * a third test checks that calling showIn twice on one parent adds one child.
 */
package com.prinotro.gonglue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.homes.complete.CompletePageFragment;
import com.prinotro.gonglue.ui.list.ListFragment;
import com.prinotro.gonglue.views.ErrorView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ErrorViewTest extends AppTestBase {

    /**
     * The list's first title; seeing it on the page marks the reload as done.
     */
    private static final String FIRST = "新手入门攻略：开局七天怎么玩";

    private static ListFragment openCategory1() {
        MainActivity main = startMain();
        CategoryModel category = new CategoryModel();
        category.id = "1";
        category.typename = "新手攻略";
        ListFragment list = ListFragment.newInstance(category);
        // The list is opened while the server is down, so its first load fails.
        main.startFragment(list);
        return list;
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorViewWhoseReloadLoadsAgain() throws Exception {
        ListFragment list = (ListFragment) reloadAfterAnOutage(ErrorViewTest::openCategory1, FIRST);
        // 21 is the adapter's item count once category 1 from the default data has loaded after
        // the reload.
        assertEquals(21, list.getPullRecyclerView().getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void theCompleteTabsReloadLoadsItsStrategies() throws Exception {
        reloadAfterAnOutage(() -> {
            MainActivity main = startMain();
            main.findViewById(R.id.tab_complete).performClick();
            // The tab's fragments come in through pending transactions, so the looper runs before
            // the child fragments are read.
            idle();
            for (Fragment tab : top(main).getChildFragmentManager().getFragments()) {
                if (tab instanceof CompletePageFragment) return tab;
            }
            // Failing here means the complete tab did not create its page fragment.
            throw new AssertionError("no complete tab");
        }, "副本攻略大全");
    }

    @Test
    public void showingTheErrorViewTwiceInOneParentKeepsOneCopy() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ErrorView error = new ErrorView(parent.getContext());
        error.showIn(parent);
        error.showIn(parent);
        // The second showIn on a parent it is already in must leave the count at 1 rather than 2.
        assertEquals(1, parent.getChildCount());
    }

    /**
     * Opens a page with the server stopped, starts the server again on its port and taps the
     * error view's reload, which must show text on the page.
     */
    private Fragment reloadAfterAnOutage(Supplier<Fragment> open, String text) throws IOException {
        int port = stopServerForNow();
        Fragment page = open.get();
        // getView is null until the fragment has built its view, so it is checked before the
        // lookup.
        waitFor("the error view", () -> page.getView() != null
                && page.getView().findViewById(R.id.btn_reload) != null);
        View reload = page.getView().findViewById(R.id.btn_reload);
        // The button must be visible, not just present in the layout.
        assertTrue(reload.isShown());

        startServerAgain(port);
        reload.performClick();
        // page.getView() is read inside the condition on each poll.
        waitFor(text, () -> showsText(page.getView(), text));
        // The same button hides once the page has loaded.
        assertFalse(reload.isShown());
        return page;
    }
}
