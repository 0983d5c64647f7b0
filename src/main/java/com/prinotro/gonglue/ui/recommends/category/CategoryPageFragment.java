/*
 * Shows game categories in a two-column grid, loads them page by page through CategoryPresenter,
 * and opens a category's games when one is tapped. initView builds the adapter, has the presenter
 * injected, attaches itself and starts a refresh. Pull-to-refresh, load-more and taps on the error
 * view all route back to loadCategories. The presenter answers through showInitialLoading and
 * showCategories, which fill the adapter and copy every loaded page into the shared game-category
 * cache.
 */
package com.prinotro.gonglue.ui.recommends.category;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CategoryAdapter;
import com.prinotro.gonglue.cache.CategoryCache;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.homes.game.GameCategoriesFragment;

import java.util.List;

public class CategoryPageFragment extends BasePullRecyclerFragment implements
        CategoryContract.CategoryView {
    /**
     * Package-private so the members injector can assign it; it stays null until initView runs the
     * injection.
     */
    CategoryPresenter presenter;
    private CategoryAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(PullRecyclerView view) {
        adapter = new CategoryAdapter();
        adapter.setClickListener(this::onItemClick);

        view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        view.setAdapter(adapter);

        // Injection must come before attachView and loadCategories, which use the presenter.
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build()
                .inject(this);

        presenter.attachView(this);
        presenter.loadCategories(true);
    }

    void onItemClick(View itemView, CategoryModel item, int position) {
        openGameCategories(item);
    }

    private void openGameCategories(CategoryModel category) {

        GameCategoriesFragment fragment = GameCategoriesFragment.newInstance(category);
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException.
        MainActivity context = (MainActivity) getActivity();
        context.showFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        // Detaches first, so the presenter no longer holds this view once it is being torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onErrorClick(View errorView) {
        presenter.loadCategories(true);
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        presenter.loadCategories(false);
    }

    @Override
    protected void onRefresh(RecyclerView view) {
        presenter.loadCategories(true);
    }

    @Override
    public void showInitialLoading() {
        // Only an empty list gets the full loading view; a refresh over shown items keeps them
        // visible.
        if (adapter.isEmpty()) {
            showLoading();
        }
    }

    @Override
    public void showCategories(boolean refresh, List<CategoryModel> categories) {
        if (categories != null) {
            if (refresh) {
                // On refresh the cache is cleared before the new page is added, so it holds the
                // same items as the adapter.
                CategoryCache.getGameCategoryCache().clearCategories();
                adapter.setItems(categories);
            } else {
                adapter.addAll(categories);
            }
            CategoryCache.getGameCategoryCache().addCategories(categories);
            hideLoading();
            // A full page keeps load-more on: 20 items passes true, while 12 passes false and ends
            // paging.
            finishLoad(false, categories.size() >= 20, "");
        } else {
            // The error view appears only when nothing is shown; otherwise the loaded items stay and
            // load-more stays on for another try.
            if (adapter.isEmpty()) {
                showError();
            } else {
                hideLoading();
                finishLoad(false, true, "上拉加载更多");
            }
        }
    }
}
