/*
 * A centred, full-width text row with 12 dp padding. The load-more container sets its text through
 * package-private methods for loading, more available, no more, or a custom message.
 */
package com.baidu.mawmd.corelib.widgets.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 加载更多的默认尾部视图，显示当前的加载状态
 *
 */
public class LoadMoreView extends TextView {

    public LoadMoreView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        // Full width with content height, so the text is centred across the list.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void showLoading() {
        setText("加载中...");
    }

    void showHasMore() {
        setText("上拉加载更多");
    }

    void showNoMore() {
        setText("没有更多了");
    }

    void showMessage(String message) {
        setText(message);
    }
}
