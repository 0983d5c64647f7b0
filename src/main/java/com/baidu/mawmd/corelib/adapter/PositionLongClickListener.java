package com.baidu.mawmd.corelib.adapter;

import android.view.View;

/**
 * 长按点击事件监听器
 *
 */
final class PositionLongClickListener implements View.OnLongClickListener {

    private final ClickableListAdapter adapter;
    private final int position;

    private PositionLongClickListener(ClickableListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(ClickableListAdapter adapter, int position) {
        return new PositionLongClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns whatever dispatchLongClick returns. That value decides whether the long press
        // counts as consumed.
        return adapter.dispatchLongClick(position, v);
    }
}
