package com.prinotro.gonglue.ui.recommends.newest;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.CategoryModel;

import java.util.List;

/**
 * 最新游戏
 *
 */
public class NewestPresenter {
    private NewestContract.NewestView view;
    private ApiClient repository;
    private int page;

    NewestPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    /**
     * A failure reaches the view as a null list; the throwable is dropped. A failed load-more is
     * asked for again by the next one.
     */
    private void onLoadError(boolean refresh, Throwable throwable) {
        if (!refresh) page--;
        view.showNewest(refresh, null);
    }

    private void onLoadSuccess(boolean refresh, List<CategoryModel> list) {
        view.showNewest(refresh, list);
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull NewestContract.NewestView view) {
        this.view = view;
    }

    /**
     * Refresh restarts at page 1, and the first load-more asks for page 2. The view is
     * dereferenced, so this must run while a view is attached.
     */
    public void loadNewest(boolean refresh) {
        if (refresh) {
            view.showInitialLoading();
            page = 1;
        } else {
            page++;
        }
        repository.fetchGames(page, "new")
                .compose(view.bindToLifecycle())
                .subscribe(data -> onLoadSuccess(refresh, data), error -> onLoadError(refresh, error));
    }

}
