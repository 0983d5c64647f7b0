/*
 * Fetches recommended games page by page from ApiClient and hands them to the attached
 * RecommendView. page records the last requested page and is shared by loadPage and onLoadError.
 * attachView must be called before loadPage, since loadPage uses the view.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;

import java.util.List;

public class RecommendPresenter {
    private ApiClient repository;
    private RecommendContract.RecommendView view;
    private int page;

    RecommendPresenter(ApiClient repository) {
        this.repository = repository;
    }

    /**
     * Failure reaches the view as null items.
     */
    void onLoadError(boolean firstPage, Throwable ex) {
        // A failed load-more is asked for again by the next one.
        if (!firstPage) page--;
        view.onDataLoaded(firstPage, null);
    }

    void onLoadSuccess(boolean firstPage, List data) {
        view.onDataLoaded(firstPage, data);
    }

    public void detachView() {
        this.view = null;
    }

    public void attachView(@NonNull RecommendContract.RecommendView view) {
        this.view = view;
    }

    /**
     * Example: loadPage(true) requests page 1, and two loadPage(false) calls then request 2 and 3;
     * a later refresh starts again at 1.
     */
    public void loadPage(boolean firstPage) {
        if (firstPage) {
            view.prepareLoad();
            page = 1;
        } else {
            page = page + 1;
        }
        // The callbacks built here keep this request's firstPage flag.
        repository.fetchGames(page, "recommend")
                .compose(view.bindToLifecycle())
                .subscribe(RecommendLoadSuccessAction.create(this, firstPage),
                        RecommendLoadErrorAction.create(this, firstPage));
    }
}
