/*
 * Shared base for the app's fragments: it keeps one lazily created loading view and one error
 * view, which helpers place into the fragment's root view or a child found by id, and it reports
 * page start and end to Umeng analytics on resume and pause. showError hides loading first, and
 * the error page's reload button removes the error page before calling onErrorClick, which
 * subclasses override. Activity results are passed on to child fragments, and a back view in the
 * layout pops the fragment.
 */
package com.prinotro.gonglue.ui.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.OnClick;
import butterknife.Optional;

import com.prinotro.gonglue.App;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.di.AppComponent;
import com.prinotro.gonglue.utils.DialogUtils;
import com.prinotro.gonglue.views.ErrorView;
import com.prinotro.gonglue.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.benoit.core.base.CoreFragment;

/**
 * 所有Fragment的基类
 * <p/>
 */

public abstract class BaseFragment extends CoreFragment {
    /**
     * Created by the first showLoading call and reused by every later one.
     */
    private LoadingView mLoadingView;
    private ErrorView mErrorPage;

    protected AppComponent getApplicationComponent() {
        // Needs the fragment attached and the Application to be App, or the cast and call fail.
        return ((App) getActivity().getApplication()).getAppComponent();
    }

    protected void showLoading() {
        showLoading((ViewGroup) getView());
    }

    protected void showLoading(int parentId) {
        // Returns quietly before the view is created or after it is destroyed.
        if (getView() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getView().findViewById(parentId);
        showLoading(parent);
    }

    protected void showLoading(ViewGroup parent) {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(getContext());
        }
        mLoadingView.showIn(parent);
    }

    /**
     * The background is set only when this call creates the loading view; if an earlier call
     * created it, the existing background is kept.
     */
    protected void showLoading(ViewGroup parent, int backgroundRes) {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(getContext());
            mLoadingView.setBackground(backgroundRes);
        }
        mLoadingView.showIn(parent);
    }

    protected void showLoadingTranslucent(int parentId) {
        if (getView() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getView().findViewById(parentId);
        showLoading(parent, R.color.translucent);
    }

    protected void showSimLoading() {
        DialogUtils.showLoading(getActivity(), true);
    }


    protected void dismissSimLoading() {
        DialogUtils.dismissLoading();
    }

    protected void showLoadingTranslucent() {
        ViewGroup parent = (ViewGroup) getView();
        showLoading(parent, R.color.translucent);
    }

    protected void showProgress() {

    }

    protected void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }


    protected void hideError() {
        if (mErrorPage != null) {
            mErrorPage.removeFromParent();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root takes the touches itself, so taps do not fall through to views
        // underneath this fragment.
        view.setClickable(true);
    }


    protected void showError(int parentId) {
        if (getView() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getView().findViewById(parentId);
        showError(parent);
    }

    protected void showError() {
        if (getView() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getView();
        showError(parent);
    }

    protected void showError(ViewGroup parent) {
        hideLoading();
        if (mErrorPage == null) {
            mErrorPage = new ErrorView(getActivity());
            mErrorPage.setReloadButtonClickListener(createErrorPageClickListener());
        }
        // An error page already on screen is left alone; otherwise it is taken off any old parent
        // first, since an Android view can have only one parent.
        if (!mErrorPage.isShown()) {
            if (mErrorPage.getParent() != null) {
                mErrorPage.removeFromParent();
            }
            mErrorPage.showIn(parent);
        }
    }

    protected void onErrorClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The support library can return null here; each child gets the same request code, result
        // and data.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * parentId -1 means the fragment's root view; the result tells whether a parent was found and
     * the view added.
     */
    boolean displayLoadingPage(int parentId, View childView) {
        ViewGroup newParentView = null;
        int insertIndex = -1;
        if (getView() != null) {
            if (parentId == -1) {
                newParentView = (ViewGroup) getView();
            } else {
                newParentView = (ViewGroup) getView().findViewById(parentId);
                // inside a LinearLayout the page goes first
                if (newParentView instanceof LinearLayout) {
                    // Index 0 puts the page first in a LinearLayout, while -1 appends it after the
                    // existing children.
                    insertIndex = 0;
                }
            }
            if (newParentView != null) {
                if (childView instanceof LoadingView) {
                }
                // The page fills its parent in both directions.
                newParentView.addView(childView, insertIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return newParentView != null;
    }

    @OnClick(value = R.id.back)
    @Optional
    void clickBack() {
        pop();
    }

    private View.OnClickListener createErrorPageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideError();
                onErrorClick(v);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // The simple class name is the page name, so each subclass is reported as its own page.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
}
