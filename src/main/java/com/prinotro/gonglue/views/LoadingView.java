/*
 * A full-size loading overlay that is shown in a container and hidden again. hide only sets it
 * GONE, so a later showIn on the same parent makes it visible again without adding it a second
 * time.
 */
package com.prinotro.gonglue.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.utils.SystemUtils;

/**
 * 等待动画View
 */
public class LoadingView extends FrameLayout {
    @BindView(R.id.loading_rl)
    FrameLayout loadingView;

    public LoadingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        ButterKnife.bind(this);
        // onInit runs after binding, so an override in a subclass can use loadingView.
        onInit();
    }
    void onInit(){

    }
    /**
     * 显示在某个控件中
     */
    public void showIn(ViewGroup parent) {
        // If the view is already in the same parent (compared by hash code), it is just made
        // visible again. Otherwise it is detached from the old parent and added to the new one.
        final ViewGroup mParentView = (ViewGroup) getParent();
        if (mParentView != null) {
            if (SystemUtils.equalsByHash(mParentView, parent)) {
                setVisibility(View.VISIBLE);
                return;
            }
            mParentView.removeView(this);
        }
        // parent must not be null here. Index 0 puts it first in a LinearLayout, -1 appends it
        // elsewhere, and -1/-1 sizes fill the parent.
        parent.addView(this, parent instanceof LinearLayout ? 0 : -1, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * The view stays attached and only becomes GONE. An unattached view is left as it is.
     */
    public void hide() {
        final ViewGroup mParentView = (ViewGroup) getParent();
        if (mParentView != null) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Sets the background of the inner bound container, not of this FrameLayout.
     */
    public void setBackground(int backgroundRes){
        loadingView.setBackgroundResource(backgroundRes);
    }


}
