package com.prinotro.gonglue.ui.about;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Builds a new AboutPresenter on every get; presenterProvider supplies the ApiClient, not a
 * presenter.
 */
public final class AboutPresenterFactory implements Factory {
  private final Provider<ApiClient> presenterProvider;

  public AboutPresenterFactory(Provider<ApiClient> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<AboutPresenter> create(Provider<ApiClient> presenterProvider) {
    return new AboutPresenterFactory(presenterProvider);
  }

  public AboutPresenter createPresenter() {
    return new AboutPresenter(presenterProvider.get());
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
