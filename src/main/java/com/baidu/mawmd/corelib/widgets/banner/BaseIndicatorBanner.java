/*
 * Adds a row of square dots to the base banner's bottom bar, one per item and rebuilt on each
 * start. The dot of the selected page is coloured white and the rest grey.
 */
package com.baidu.mawmd.corelib.widgets.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 带圆点指示器的轮播图，当前项的圆点高亮
 *
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>>
        extends BaseBanner<E, T> {

    private final LinearLayout indicator;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        // Added after the weighted title, so the dots sit at the right end of the bar.
        bottomBar.addView(indicator);
    }

    @Override
    public void start() {
        indicator.removeAllViews();
        int size = (int) (6 * displayMetrics.density);
        for (int i = 0; i < dataList.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is 6 dp square with a 6 dp gap before it.
            params.leftMargin = size;
            indicator.addView(new View(getContext()), params);
        }
        // The dots are built before super.start, because that calls onItemSelected(0), which
        // colours them.
        super.start();
    }

    @Override
    protected void onItemSelected(int position) {
        super.onItemSelected(position);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
