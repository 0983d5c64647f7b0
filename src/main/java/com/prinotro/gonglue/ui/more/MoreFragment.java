/*
 * Sets up the More page's title, cache size and five entry rows, then injects and attaches a
 * MorePresenter. The presenter answers through the view callbacks: showCacheSize after the cache
 * is cleared, and share with the share info. Clearing shows a progress dialog that only
 * showCacheSize dismisses, so the presenter must call back after cleanCache. The presenter is
 * detached when the view is destroyed.
 */
package com.prinotro.gonglue.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mawmd.corelib.util.ToastUtils;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.ui.about.AboutFragment;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.feekback.FeedBackFragment;
import com.prinotro.gonglue.ui.other.CollectionFragment;
import com.prinotro.gonglue.utils.DialogUtils;
import com.prinotro.gonglue.utils.ImageLoader;
import com.prinotro.gonglue.utils.SystemUtils;

/**
 * The More page: favourites, feedback, about, clearing the image cache and sharing the app.
 */
public class MoreFragment extends BaseFragment implements MorePresenter.MoreView {

    /**
     * Set by the fragment component's inject in onViewCreated; it stays null until then.
     */
    MorePresenter presenter;

    private TextView mTxtCacheSize;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.fragment_title)).setText("更多");
        mTxtCacheSize = (TextView) view.findViewById(R.id.cache_size);
        // The size is read once here, and after that only showCacheSize changes it.
        mTxtCacheSize.setText(ImageLoader.getCacheSize(getContext()));
        view.findViewById(R.id.more_collection).setOnClickListener(v -> start(new CollectionFragment()));
        view.findViewById(R.id.more_feedback).setOnClickListener(v -> start(new FeedBackFragment()));
        view.findViewById(R.id.more_about).setOnClickListener(v -> start(new AboutFragment()));
        view.findViewById(R.id.more_clean_cache).setOnClickListener(v -> cleanCache());
        // The presenter loads the share info and hands the result to share.
        view.findViewById(R.id.more_share).setOnClickListener(v -> presenter.loadShareInfo());
        // Injection must come before attachView, which otherwise runs on a null presenter.
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
    }

    private void cleanCache() {
        // The dialog stays up until showCacheSize dismisses it.
        DialogUtils.showCleanCacheDialog(getActivity(), "正在清除缓存...");
        presenter.cleanCache(getContext());
    }

    @Override
    public void showCacheSize(String size) {
        DialogUtils.dismissCleanCacheDialog();
        // The cache size text set here replaces the one read in onViewCreated.
        mTxtCacheSize.setText(size);
    }

    @Override
    public void share(AboutModel model) {
        // A null model shows a failure toast instead of opening the share sheet.
        if (model != null) {
            SystemUtils.shareContent(getActivity(), "分享到", model.title, model.content, "");
        } else {
            ToastUtils.getInstance(getActivity()).show(getActivity(), "分享失败");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching happens before super.onDestroyView, while the view fields are still set.
        presenter.detachView();
        super.onDestroyView();
    }
}
