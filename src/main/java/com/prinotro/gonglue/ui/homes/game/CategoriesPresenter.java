/*
 * Loads a category's games page by page for its attached view: loadGames picks the page number and
 * fetches it bound to the view's lifecycle, and the success and error actions route the outcome
 * through onLoadSuccess or onLoadError to onDataLoaded. A view must be attached before loadGames,
 * which calls it directly.
 */
package com.prinotro.gonglue.ui.homes.game;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.CategoryModel;

import java.util.List;

public class CategoriesPresenter
{
    private ApiClient         api;
    private CategoriesContract.View view;
    private int               page;

    CategoriesPresenter(ApiClient api) {
        this.api = api;
    }

    void onLoadError(boolean refresh, Throwable error) {
        // A failed load-more is asked for again by the next one.
        if (!refresh) page--;
        view.onDataLoaded(null, refresh);
    }

    void onLoadSuccess(boolean refresh, List<CategoryModel> data) {
        view.onDataLoaded(data, refresh);
    }

    public void detachView() {
        this.view = null;
    }

    public void attachView(CategoriesContract.View view) {
        this.view = view;
    }

    public void loadGames(String categoryId, final boolean refresh) {
        if (refresh) {
            view.onLoadStart();
            page = 1;
        } else {
            // Example: after a refresh page is 1, so a load-more fetches page 2; if that fails,
            // onLoadError steps back to 1.
            page++;
        }

        api.fetchCategoryGames(categoryId, page)
                .compose(view.bindToLifecycle())
                .subscribe(LoadSuccessAction.create(this, refresh),
                        LoadErrorAction.create(this, refresh));
    }
}
