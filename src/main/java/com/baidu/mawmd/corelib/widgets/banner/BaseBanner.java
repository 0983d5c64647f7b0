/*
 * Pages through a list of items in a ViewPager that fills the view, with a translucent bar pinned
 * to the bottom that shows the current item's title. setData stores a copy of the items. start
 * installs a new adapter, shows the first title and schedules nextPage, which turns one page every
 * five seconds and reschedules itself. Every page change, by swipe or by timer, goes through
 * onItemSelected, which subclasses extend, and a tap on a page reports its position to the click
 * listener.
 */
package com.baidu.mawmd.corelib.widgets.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：自动翻页，底部显示当前项的标题，点击时回调当前项的位置
 *
 * @param <E> 数据类型
 * @param <T> 子类自身，用于链式调用
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long PERIOD_MILLIS = 5000;

    protected List<E> dataList = new ArrayList<>();
    protected DisplayMetrics displayMetrics;
    /**
     * The bar along the bottom: the title on the left, room for an indicator after it.
     */
    protected LinearLayout bottomBar;
    private ViewPager viewPager;
    private TextView titleView;
    private OnItemClickListener onItemClickL;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (dataList.size() > 1) {
                // Wraps from the last page to the first: with three items, page 2 goes to (2 + 1)
                // % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dataList.size());
            }
            // Reschedules even when there is nothing to page, so the timer keeps running until
            // removeCallbacks in start or onDetachedFromWindow.
            postDelayed(this, PERIOD_MILLIS);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomBar = new LinearLayout(context);
        bottomBar.setBackgroundColor(0x66000000);
        // 6 dp converted to pixels: at density 2 that is 12 px on each side.
        int padding = (int) (6 * displayMetrics.density);
        bottomBar.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        // Zero width with weight 1 gives the title all the room left in the bar, so views added
        // after it, such as an indicator, keep their own width.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onItemSelected(position);
            }
        });
    }

    public abstract View createItemView(int position);

    public abstract void onTitleSelected(TextView tvTitle, int position);

    public void setOnItemClickL(OnItemClickListener onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    @SuppressWarnings("unchecked")
    public T setData(List<E> list) {
        // setData does not refresh the pager; the new list shows only after start installs a new
        // adapter.
        dataList = new ArrayList<>(list);
        return (T) this;
    }

    /**
     * Shows the first item and pages on by itself from there.
     */
    public void start() {
        // A pending page turn is cleared first, so calling start again does not run two timers at
        // once.
        removeCallbacks(nextPage);
        viewPager.setAdapter(new BannerAdapter());
        if (!dataList.isEmpty()) {
            // Setting an adapter does not fire onPageSelected for the first page, so the first
            // title is set here by hand.
            onItemSelected(0);
        }
        postDelayed(nextPage, PERIOD_MILLIS);
    }

    protected void onItemSelected(int position) {
        onTitleSelected(titleView, position);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer, which does not restart on reattach until start runs again.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = createItemView(position);
            // position is captured when the page is built, so each page reports the index it was
            // created for.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
