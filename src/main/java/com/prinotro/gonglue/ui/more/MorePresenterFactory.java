package com.prinotro.gonglue.ui.more;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Builds a new MorePresenter on every get(), taking the ApiClient from its provider each time.
 */
public final class MorePresenterFactory implements Factory<MorePresenter> {
  private final Provider<ApiClient> dataManagerProvider;

  public MorePresenterFactory(Provider<ApiClient> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<MorePresenter> create(Provider<ApiClient> dataManagerProvider) {
    return new MorePresenterFactory(dataManagerProvider);
  }

  @Override
  public MorePresenter get() {
    return new MorePresenter(dataManagerProvider.get());
  }
}
