/*
 * Shows the newest games in a three-column grid, loaded page by page through NewestPresenter, and
 * opens a game's URL when it is tapped. initView has the presenter injected and attached, sets up
 * the adapter and starts a refresh. Refresh, load-more and taps on the error view all call
 * loadNewest. The presenter answers through showInitialLoading and showNewest, which replace or
 * append adapter items and switch between the list and the error view.
 */
package com.prinotro.gonglue.ui.recommends.newest;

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

/**
 * 最新游戏
 */
public class NewestPageFragment extends BasePullRecyclerFragment implements
        NewestContract.NewestView {
    /**
     * Package-private so the members injector can assign it; it is null until initView injects it.
     */
    NewestPresenter presenter;
    private CategoryAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(PullRecyclerView view) {
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build()
                .inject(this);

        presenter.attachView(this);

        adapter = new CategoryAdapter();
        adapter.setClickListener(this::onItemClick);

        // Attaching before the adapter exists is fine here, because loading only starts after
        // setAdapter.
        view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        view.setAdapter(adapter);

        presenter.loadNewest(true);
    }

    void onItemClick(View itemView, CategoryModel item, int position) {
        openNewestItem(item);
    }

    private void openNewestItem(CategoryModel game) {
        // The tapped game's url field is handed to SystemUtils.viewUrl with this fragment's
        // context.
        SystemUtils.viewUrl(getContext(), game.url);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onErrorClick(View errorView) {
        presenter.loadNewest(true);
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        presenter.loadNewest(false);
    }

    @Override
    protected void onRefresh(RecyclerView view) {
        presenter.loadNewest(true);
    }

    @Override
    public void showInitialLoading() {
        if (adapter.isEmpty()) {
            showLoading();
        }
    }

    @Override
    public void showNewest(boolean refresh, List<CategoryModel> games) {
        // Loading is hidden first on every path, including before the error view is shown.
        hideLoading();
        if (games != null) {
            if (refresh) {
                adapter.setItems(games);
            } else {
                adapter.addAll(games);
            }
            // Twenty or more games keep load-more on; a shorter page turns it off.
            finishLoad(false, games.size() >= 20, "");
        } else {
            // With items already shown, a failure keeps them, ends the load and leaves load-more on
            // for another try.
            if (adapter.isEmpty()) {
                showError();
            } else {
                finishLoad(false, true, "上拉加载更多");
            }
        }
    }
}
