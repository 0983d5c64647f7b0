package com.prinotro.gonglue.ui.core;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;

/**
 * Base of every list page: binds the page and its pull list, hands pull-to-refresh and load-more
 * to the subclass and ends each load through finishLoad.
 */
public abstract class BasePullRecyclerFragment extends BaseFragment {
    @BindView(R.id.pull_recycler_view)
    protected PullRecyclerView mPullRecyclerView;

    public PullRecyclerView getPullRecyclerView() {
        return mPullRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mPullRecyclerView.setOnPullListener(new PullRecyclerView.PullListener() {
            @Override
            public void onRefresh(RecyclerView recyclerView) {
                BasePullRecyclerFragment.this.onRefresh(recyclerView);
            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                BasePullRecyclerFragment.this.onLoadMore(recyclerView);
            }
        });
        initView(mPullRecyclerView);
    }

    protected abstract void initView(PullRecyclerView pullRecyclerView);

    protected abstract void onRefresh(RecyclerView recyclerView);

    protected abstract void onLoadMore(RecyclerView recyclerView);

    /**
     * An empty result shows message in the list's footer; hasMore keeps load-more going.
     */
    public void finishLoad(boolean emptyResult, boolean hasMore, String message) {
        mPullRecyclerView.finishLoadMoreWithError(emptyResult, hasMore, message);
    }
}
