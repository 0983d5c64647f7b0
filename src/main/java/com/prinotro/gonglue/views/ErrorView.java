/*
 * A full-size error overlay with a reload button. It can be attached to a parent container, moved
 * between parents, or removed. The owner supplies the reload action through
 * setReloadButtonClickListener.
 */
package com.prinotro.gonglue.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.utils.SystemUtils;

/**
 * 提醒用户的View
 */

public class ErrorView extends RelativeLayout {
    @BindView(R.id.btn_reload)
    Button mReloadButton;
    public ErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_error, this);
        ButterKnife.bind(this);
    }
    /**
     * Does nothing when the view is not attached.
     */
    public void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
    /**
     * 显示在某个控件中
     */
    public void showIn(ViewGroup parent) {
        // A null parent is ignored. If the view sits in another parent it is first taken out,
        // because a view can have only one parent.
        if (parent != null) {
            final ViewGroup mParentView = (ViewGroup) getParent();
            // Parents are compared by hash code through equalsByHash, so two different parents
            // with matching hash codes are treated as the same.
            if (mParentView != null && !SystemUtils.equalsByHash(mParentView, parent)) {
                mParentView.removeView(this);
            }
            // Already shown in this parent, it is not added again.
            if (getParent() != parent) {
                // In a LinearLayout the view is inserted at index 0 so it comes first; otherwise
                // -1 appends it on top. Both sizes are -1 (MATCH_PARENT), so it fills the parent.
                parent.addView(this, parent instanceof LinearLayout ? 0 : -1, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }

    /**
     * Replaces any earlier listener on the reload button.
     */
    public void setReloadButtonClickListener(View.OnClickListener onClickListener) {
        mReloadButton.setOnClickListener(onClickListener);
    }
}
