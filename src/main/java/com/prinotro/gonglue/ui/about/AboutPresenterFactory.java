/*
 * A Dagger Factory, so it can act as the Provider<AboutPresenter> that an injector asks for
 * presenters.
 */
package com.prinotro.gonglue.ui.about;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Builds a new AboutPresenter on every get, with the ApiClient from apiClientProvider.
 */
public final class AboutPresenterFactory implements Factory {
  private final Provider<ApiClient> apiClientProvider;

  public AboutPresenterFactory(Provider<ApiClient> apiClientProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails at
    // the first get.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public static Factory<AboutPresenter> create(Provider<ApiClient> apiClientProvider) {
    return new AboutPresenterFactory(apiClientProvider);
  }

  public AboutPresenter createPresenter() {
    return new AboutPresenter(apiClientProvider.get());
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
