/*
 * Checks the four pages of the recommend tab, kept in step by the RadioGroup and the ViewPager.
 * Checking a tab moves the pager, paging moves the checked tab, and each page's list shows its own
 * third item. The second test adds 20 game types to the server data. It then checks that the
 * category and newest pages load a second page, including after a failed try.
 */
package com.prinotro.gonglue.ui.recommends;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecommendTabTest extends AppTestBase {
    private static final int[] TABS = {R.id.recommend_rank, R.id.recommend_category,
            R.id.recommend_newest, R.id.recommend_recommend};
    /** The third item of the "top", "game", "new" and "recommend" lists. */
    private static final String[] THIRD = {"部落之争", "休闲", "山河故事", "百鬼夜行录"};

    @Test
    public void tabsAndPagerFollowEachOtherAndEachPageShowsItsList() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        for (int i = 0; i < TABS.length; i++) {
            tabs.check(TABS[i]);
            // Checking tab i must move the pager to page i at once, without idling.
            assertEquals(i, pager.getCurrentItem());
            // Pages join the pager in order, so child i is page i.
            RecyclerView list = (RecyclerView) pager.getChildAt(i).findViewById(R.id.recycler_view);
            String third = THIRD[i];
            // The wait needs at least three rows, so that child 2 exists before its text is read.
            waitFor(third, () -> list.getChildCount() > 2 && showsText(list.getChildAt(2), third));
        }
        // The link works the other way too: paging to 1 checks the category tab.
        pager.setCurrentItem(1);
        assertEquals(R.id.recommend_category, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void categoryAndNewestPagesLoadTheirSecondPageAlsoAfterAFailedTry() throws Exception {
        restartServer(data -> {
            for (int i = 0; i < 20; i++) {
                // Adds 20 game types, 200 to 219. With the 3 already served, the category page
                // holds 23 entries.
                data.getAsJsonArray("gameCategories").add(card("" + (200 + i), "typename", "类型" + i));
            }
        });
        MainActivity main = startMain();
        main.findViewById(R.id.tab_recommend).performClick();
        idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Each list starts with a page of 20. Loading more brings the category page to 23 and the
        // newest page to 25.
        int[] pages = {1, 2}, counts = {23, 25}; // 3 + 20 game types, 25 games
        for (int i = 0; i < pages.length; i++) {
            pager.setCurrentItem(pages[i]);
            PullRecyclerView list = (PullRecyclerView) pager.getChildAt(pages[i])
                    .findViewById(R.id.pull_recycler_view);
            waitFor("page 1", () -> list.getInnerAdapter().getItemCount() == 20);
            loadMoreAfterAnOutage(list.getRecyclerView(), list.getInnerAdapter(), counts[i]);
        }
    }
}
