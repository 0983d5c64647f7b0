/*
 * Loads strategy lists from ApiClient one page at a time and hands each result or failure to the
 * attached view. loadPage chooses the page and subscribes with LoadSuccessAction and
 * LoadErrorAction. These call onSuccess or onError with the same refresh flag. attachView must run
 * before loadPage, since loadPage uses the view.
 */
package com.prinotro.gonglue.ui.homes.complete;

import com.prinotro.gonglue.cache.ApiClient;

import java.util.List;

import javax.inject.Inject;

public class CompletePresenter {
    private final ApiClient api;
    private CompleteContract.CompleteView view;
    /**
     * The last page requested. A refresh sets it to 1 and each load-more adds one, so the sequence
     * runs 1, 2, 3.
     */
    private int page;

    @Inject
    CompletePresenter(final ApiClient api) {
        this.api = api;
    }

    final void onError(boolean is_refresh, Throwable error) {
        // A null list tells the view that loading failed; a failed load-more is asked for again by
        // the next one.
        if (!is_refresh) page--;
        view.onDataLoaded(null, is_refresh);
    }

    final void onSuccess(boolean is_refresh, List data) {
        view.onDataLoaded(data, is_refresh);
    }

    public void detachView() {
        this.view = null;
    }

    public void attachView(CompleteContract.CompleteView view) {
        this.view = view;
    }

    public void loadPage(final boolean is_refresh) {
        if (is_refresh) {
            view.onLoadStart();
            page = 1;
        } else page++;
        // bindToLifecycle ties the request to the view's lifecycle.
        api.fetchStrategies(page).compose(this.view.bindToLifecycle())
                .subscribe(LoadSuccessAction.create(this, is_refresh), LoadErrorAction.create(this, is_refresh));
    }
}
