package com.prinotro.gonglue.ui.feekback;

import a.a.c;
import b.a.a_2;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Builds a new FeedBackPresenter on each get(), with an ApiClient taken from the provider.
 */
public final class FeedBackPresenterFactory implements c<FeedBackPresenter> {
  private final a_2<ApiClient> apiProvider;

  public FeedBackPresenterFactory(a_2<ApiClient> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    return new FeedBackPresenter(
        apiProvider.get()
    );
  }

  public static c<FeedBackPresenter> create(a_2<ApiClient> apiProvider) {  
      return new FeedBackPresenterFactory(apiProvider);
  }
}
