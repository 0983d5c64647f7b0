/*
 * Shows strategy items in a three-column grid, loads them page by page through CompletePresenter,
 * and opens an item's url when it is tapped. initView builds the adapter, injects and attaches the
 * presenter, and requests page one. Refresh and tapping the error page request page one again,
 * while load-more requests the next page. The presenter answers through onLoadStart and
 * onDataLoaded, which replace or append items. onDestroyView detaches the presenter.
 */
package com.prinotro.gonglue.ui.homes.complete;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CompleteAdapter;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.models.StrategyModel;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.SystemUtils;

import java.util.List;

import javax.inject.Inject;

public class CompletePageFragment extends BasePullRecyclerFragment implements
        CompleteContract.CompleteView {
    @Inject
    CompletePresenter presenter;
    private CompleteAdapter adapter;

    /**
     * Reached through ItemClickListener. The StrategyModel is passed on as a CategoryModel.
     */
    final void onItemClick(View view, StrategyModel model, int position) {
        openUrl(model);
    }

    private void openUrl(CategoryModel model) {
        SystemUtils.viewUrl(getContext(), model.url);
    }

    @Override
    public void onLoadStart() {
        // Loading is shown only when the list is empty, so a refresh over existing items leaves
        // them visible.
        if (adapter.isEmpty()) showLoading();
    }

    @Override
    public void onDataLoaded(List<StrategyModel> data, boolean is_refresh) {
        if (data != null) {
            if (is_refresh) adapter.setItems(data);
            else adapter.addAll(data);
            hideLoading();
            // The second argument is true when the page holds 20 or more items: 20 keeps load-more
            // on, while 19 turns it off.
            finishLoad(false, data.size() >= 20, "");
        } else {
            // A null list means the load failed. With no items this shows the error page.
            // Otherwise the loaded items stay and load-more stays on for another try.
            if (adapter.isEmpty()) {
                showError();
            } else {
                hideLoading();
                finishLoad(false, true, "上拉加载更多");
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        adapter = new CompleteAdapter();
        adapter.setClickListener(ItemClickListener.create(this));

        pullRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pullRecyclerView.setAdapter(adapter);
        // Inject the presenter, then attach to it and load the first page
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        presenter.loadPage(true);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown drops the presenter's reference to this fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onErrorClick(View errorView) {
        presenter.loadPage(true);
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        presenter.loadPage(false);
    }

    @Override
    protected void onRefresh(RecyclerView view) {
        presenter.loadPage(true);
    }
}
