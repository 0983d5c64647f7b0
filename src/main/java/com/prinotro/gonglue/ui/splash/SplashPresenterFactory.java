/*
 * Creates a new SplashPresenter from the current ApiClient on each get; SplashComponent wraps it
 * in DoubleCheck to keep one instance. create and the constructor only store the provider.
 */
package com.prinotro.gonglue.ui.splash;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<ApiClient> apiServiceProvider;

  public SplashPresenterFactory(Provider<ApiClient> apiServiceProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplashPresenter get() {  
    return new SplashPresenter(apiServiceProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<ApiClient> apiServiceProvider) {  
    return new SplashPresenterFactory(apiServiceProvider);
  }
}
