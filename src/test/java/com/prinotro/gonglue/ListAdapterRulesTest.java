/*
 * Tests ArticleListAdapter inside a RecyclerView on a bare activity. show installs click and
 * long-click listeners that log the item's title and position into clicks, adds the given titles,
 * attaches the list and lays it out. The tests then check that set redraws a row, that a tap after
 * an insert above reports the shifted position, and that a long press records only the long-click
 * entry.
 */
package com.prinotro.gonglue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.prinotro.gonglue.adapters.ArticleListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list adapters' rules, on the plain article list adapter in a list on screen. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity, list, adapter
     * and click log.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private final ArticleListAdapter adapter = new ArticleListAdapter();
    private final List<String> clicks = new ArrayList<>();

    private void show(String... titles) {
        // Each entry is the title followed by the position, e.g. b at position 2 logs "b2"; long
        // presses add a "long " prefix.
        adapter.setClickListener((v, item, position) -> clicks.add(((CategoryModel) item).title + position));
        adapter.setLongClickListener((v, item, position) -> clicks.add("long " + ((CategoryModel) item).title + position));
        for (String title : titles) {
            adapter.add(item(title));
        }
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Making the list the content view attaches it, and the idle lets the layout pass bind the
        // rows.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CategoryModel item(String title) {
        CategoryModel item = new CategoryModel();
        item.title = title;
        item.thumb = "";
        return item;
    }

    @Test
    public void setShowsTheNewItemInItsRow() {
        show("a", "b");
        // set replaces the item at 0 in place; the idle lets the changed row rebind before the
        // text is searched.
        adapter.set(0, item("c"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestBase.showsText(list, "c"));
    }

    @Test
    public void aTapReportsTheRowsItemAndPositionAfterAnInsertAbove() {
        show("a", "b");
        // Inserting z at 0 moves a to 1 and b to 2, so the tap on b must report 2 rather than the
        // 1 it had when bound.
        adapter.add(0, item("z"));
        shadowOf(Looper.getMainLooper()).idle();
        AppTestBase.row(list, "b").performClick();
        assertEquals("[b2]", clicks.toString());
    }

    @Test
    public void aLongPressIsNotAlsoATap() {
        show("a");
        View row = AppTestBase.row(list, "a");
        long down = SystemClock.uptimeMillis();
        // Point (1, 1) lies inside the row, and the down time is kept so that the later up event
        // belongs to the same gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving 200 ms past the long-press timeout lets the view's pending long-press check fire
        // while the finger is still down.
        shadowOf(Looper.getMainLooper())
                .idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // One entry, the long one, means the up after the long press did not also count as a tap.
        assertEquals("[long a0]", clicks.toString());
    }
}
