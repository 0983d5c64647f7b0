/*
 * Screen showing recommended CategoryModel items in a three-column grid, driven by
 * RecommendPresenter. initView builds the adapter, injects the presenter, attaches itself and
 * requests page one. Refresh and error taps reload page one, while load-more asks for the next
 * page. Results arrive through onDataLoaded, which replaces the items for page one and appends
 * later pages. Tapping an item hands its url to SystemUtils.viewUrl.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CategoryAdapter;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.SystemUtils;

import java.util.List;

public class RecommendPageFragment extends BasePullRecyclerFragment implements RecommendContract.RecommendView {
    /**
     * Assigned by RecommendPageMembersInjector during the injection in initView; null until then.
     */
    RecommendPresenter presenter;

    private CategoryAdapter adapter;

    final void onItemClick(View itemView, CategoryModel item, int position) {
        openGame(item);
    }

    private void openGame(CategoryModel item) {
        SystemUtils.viewUrl(getContext(), item.url);
    }

    @Override public void prepareLoad() {
        // Loading is shown only while the grid is empty, so a refresh over listed items skips
        // showLoading.
        if (adapter.isEmpty()) {
            showLoading();
        }
    }

    @Override public void onDataLoaded(boolean firstPage, List<CategoryModel> items) {
        // The presenter signals a failed load with null items.
        if (items != null) {
            if (firstPage) {
                adapter.setItems(items);
            } else {
                adapter.addAll(items);
            }
            hideLoading();
            // 假定数据每页至少为20条, 若小于20, 则认为无更多数据
            finishLoad(false, items.size() >= 20, "");
        } else {
            // With nothing listed, a failure shows the error view, whose tap reloads page one.
            // With items listed, they stay, and loading finishes with a fixed prompt text.
            if (adapter.isEmpty()) {
                showError();
            } else {
                hideLoading();
                finishLoad(false, true, "上拉加载更多");
            }
        }
    }

    @Override public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override protected void initView(PullRecyclerView recyclerView) {
        adapter = new CategoryAdapter();
        adapter.setClickListener(RecommendItemClickListener.create(this));

        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

        // Injection must run before attachView and loadPage, which use the presenter. The adapter
        // must already exist, because loadPage calls prepareLoad on it.
        FragmentComponentImpl.builder()
                .setAppComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
        presenter.loadPage(true);
    }

    @Override public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override protected void onErrorClick(View errorView) {
        presenter.loadPage(true);
    }

    @Override protected void onLoadMore(RecyclerView recyclerView) {
        presenter.loadPage(false);
    }

    @Override protected void onRefresh(RecyclerView recyclerView) {
        presenter.loadPage(true);
    }
}
