/*
 * Loads pages of game categories from ApiClient and hands each result, or a failure as null, to
 * the attached CategoryView. The page counter records the last page requested. Refresh resets it
 * to 1, load-more advances it, and a failed load-more steps it back. attachView must come before
 * loadCategories, since loading dereferences the view.
 */
package com.prinotro.gonglue.ui.recommends.category;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.CategoryModel;

import java.util.List;

/**
 * 游戏分类
 *
 */
public class CategoryPresenter {
    private CategoryContract.CategoryView view;
    private ApiClient repository;
    /**
     * E.g. refresh gives 1 and two load-mores give 3; if the second fails it returns to 2.
     */
    private int page;

    CategoryPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    /**
     * A failure reaches the view as a null list; the throwable is dropped. A failed load-more is
     * asked for again by the next one.
     */
    private void onLoadError(boolean refresh, Throwable throwable) {
        if (!refresh) page--;
        view.showCategories(refresh, null);
    }

    private void onLoadSuccess(boolean refresh, List<CategoryModel> list) {
        view.showCategories(refresh, list);
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull CategoryContract.CategoryView categoryView) {
        this.view = categoryView;
    }

    public void loadCategories(boolean refresh) {
        if (refresh) {
            view.showInitialLoading();
            page = 1;
        } else {
            page++;
        }
        // The refresh flag travels into both callbacks so the view knows whether to replace or
        // append.
        repository.fetchGameCategories(page, "game")
              .compose(view.bindToLifecycle())
              .subscribe(data -> onLoadSuccess(refresh, data), error -> onLoadError(refresh, error));
     }

}
