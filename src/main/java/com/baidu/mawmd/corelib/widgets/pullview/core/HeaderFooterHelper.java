/*
 * Static helpers that add or remove the header and footer views of a RecyclerView's
 * HeaderAndFooterAdapter. Each acts only when the current adapter is that wrapper; with a null
 * adapter or any other type every method does nothing, so they must be called after the wrapper is
 * set. The add methods act only when the count is zero, so through them there is at most one
 * header and one footer at a time. The remove methods take out the view given by getHeaderView or
 * getFooterView when the count is above zero, and do nothing otherwise.
 */
package com.baidu.mawmd.corelib.widgets.pullview.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * HeaderAndFooterAdapter帮助类
 *
 */
public class HeaderFooterHelper {
    /**
     * With two footers present only the one returned by getFooterView() is removed; one call never
     * removes more than one view.
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterAdapter) {
            HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter =
                    (HeaderAndFooterAdapter) adapter;
            int footerViewsCount = headerAndFooterRecyclerViewAdapter.getFooterViewsCount();
            if (footerViewsCount > 0) {
                View footerView = headerAndFooterRecyclerViewAdapter.getFooterView();
                headerAndFooterRecyclerViewAdapter.removeFooterView(footerView);
            }
        }
    }

    public static void addHeaderView(RecyclerView recyclerView, View header) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterAdapter) {
            HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter =
                    (HeaderAndFooterAdapter) adapter;
            int headerViewsCount = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            // A second header is ignored, not appended; remove the current one first to replace
            // it.
            if (headerViewsCount == 0) {
                headerAndFooterRecyclerViewAdapter.addHeaderView(header);
            }
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterAdapter) {
            HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter =
                    (HeaderAndFooterAdapter) adapter;
            int headerViewsCount = headerAndFooterRecyclerViewAdapter.getHeaderViewsCount();
            // With no header present, removal is a no-op rather than an error.
            if (headerViewsCount > 0) {
                View headerView = headerAndFooterRecyclerViewAdapter.getHeaderView();
                headerAndFooterRecyclerViewAdapter.removeHeaderView(headerView);
            }
        }
    }

    public static void addFooterView(RecyclerView recyclerView, View footer) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterAdapter) {
            HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter =
                    (HeaderAndFooterAdapter) adapter;
            int footerViewsCount = headerAndFooterRecyclerViewAdapter.getFooterViewsCount();
            // Same rule as for headers: a footer is added only when none is present.
            if (footerViewsCount == 0) {
                headerAndFooterRecyclerViewAdapter.addFooterView(footer);
            }
        }
    }
}
