/*
 * Loads a category's articles page by page for a ListView and reports each result back to it.
 * loadArticles resets or advances the page counter, fetches through the ApiClient bound to the
 * view's lifecycle, and sends success or failure through LoadSuccessAction and LoadErrorAction.
 * attachView must run before loadArticles, because both it and the callbacks call the view.
 */
package com.prinotro.gonglue.ui.list;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;

import java.util.ArrayList;

public class ListPresenter {
  private ApiClient repository;
  private ListContract.ListView view;
  private int page;

  ListPresenter(ApiClient repository) {
    this.repository = repository;
  }

  void onLoadError(boolean refresh, Throwable e) {
    // A failed load-more is asked for again by the next one.
    if (!refresh) page--;
    view.onArticlesLoaded(null, refresh);
  }

  void onLoadSuccess(boolean refresh, ArrayList list) {
    view.onArticlesLoaded(list, refresh);
  }

  public void detachView() {
    view = null;
  }

  public void attachView(@NonNull ListContract.ListView view) {
    this.view = view;
  }

  public void loadArticles(String categoryId, boolean refresh) {
    if (refresh) {
      view.showLoadingIfEmpty();
      page = 1;
    } else {
      page++;
    }

    repository.fetchArticles(categoryId, page)
        .compose(this.view.bindToLifecycle())
        .subscribe(LoadSuccessAction.create(this, refresh), LoadErrorAction.create(this, refresh));
  }
}
