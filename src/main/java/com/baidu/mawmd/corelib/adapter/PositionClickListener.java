package com.baidu.mawmd.corelib.adapter;

import android.view.View;

/**
 * item项点击事件监听器
 *
 */
final class PositionClickListener implements View.OnClickListener {

    private final ClickableListAdapter adapter;
    private final Object item;

    private PositionClickListener(ClickableListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Ties a view to the adapter and the item bound to it. Each click forwards the item's position
     * at click time to dispatchClick.
     */
    public static View.OnClickListener create(ClickableListAdapter adapter, Object item) {
        return new PositionClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchClick(adapter.indexOf(item), v);
    }
}
