/*
 * Builds a new FeedBackPresenter on each get call, taking its API client from the provider at that
 * moment; create is a static shortcut for the constructor.
 */
package com.prinotro.gonglue.ui.feekback;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final Provider<ApiClient> apiProvider;

  public FeedBackPresenterFactory(Provider<ApiClient> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    return new FeedBackPresenter(
        apiProvider.get()
    );
  }

  public static Factory<FeedBackPresenter> create(Provider<ApiClient> apiProvider) {  
      return new FeedBackPresenterFactory(apiProvider);
  }
}
