/*
 * On a long press, looks up the bound item's current position and passes it to the adapter's
 * dispatchLongClick, whose boolean result tells Android whether the press was consumed.
 */
package com.baidu.mawmd.corelib.adapter;

import android.view.View;

/**
 * 长按点击事件监听器
 *
 */
final class PositionLongClickListener implements View.OnLongClickListener {

    private final ClickableListAdapter adapter;
    private final Object item;

    private PositionLongClickListener(ClickableListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnLongClickListener create(ClickableListAdapter adapter, Object item) {
        return new PositionLongClickListener(adapter, item);
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.dispatchLongClick(adapter.indexOf(item), v);
    }
}
