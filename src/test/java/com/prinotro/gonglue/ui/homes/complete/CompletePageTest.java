/*
 * Opens the complete tab and waits for 没有更多了, which the list shows once its last page has been
 * loaded. For each named strategy, it then checks that the title's view is at least as wide as the
 * icon in the same cell.
 */
package com.prinotro.gonglue.ui.homes.complete;

import android.view.View;
import android.widget.TextView;

import com.prinotro.gonglue.AppTestBase;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class CompletePageTest extends AppTestBase {

    @Test
    public void strategiesFillTheGrid() {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_complete).performClick();
        View screen = main.getWindow().getDecorView();
        waitFor("the strategies", () -> showsText(screen, "没有更多了"));
        for (String title : new String[] {"星辰远征全职业攻略合集", "副本攻略大全", "装备图鉴", "PVP 高手进阶"}) {
            TextView shown = findText(screen, title);
            // readable in its third of the row: at least as wide as the icon above it
            View icon = ((View) shown.getParent()).findViewById(R.id.icon);
            assertTrue(title, shown.getWidth() >= icon.getWidth());
        }
    }
}
