package com.baidu.mawmd.corelib.adapter;

import android.view.View;

/**
 * item项点击事件监听器
 *
 */
final class PositionClickListener implements View.OnClickListener {

    private final ClickableListAdapter adapter;
    private final int position;

    private PositionClickListener(ClickableListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Ties a view to the adapter and a fixed position. Each click forwards that position to
     * dispatchClick.
     */
    public static View.OnClickListener create(ClickableListAdapter adapter, int position) {
        return new PositionClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchClick(position, v);
    }
}
