/*
 * Dagger factory that gives a new TempTokenProvider on every get, and each one draws its own
 * random device id.
 */
package com.prinotro.gonglue.network;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempTokenProviderFactory implements Factory<TempTokenProvider> {
  private final Provider<ApiClient> apiClientProvider;

  public TempTokenProviderFactory(Provider<ApiClient> apiClientProvider) {
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * The provider itself is handed on, since the api client is not built yet.
   */
  @Override
  public TempTokenProvider get() {
    return new TempTokenProvider(apiClientProvider);
  }

  /**
   * Does the same as the constructor, but the result is typed as Factory.
   */
  public static Factory<TempTokenProvider> create(Provider<ApiClient> apiClientProvider) {
    return new TempTokenProviderFactory(apiClientProvider);
  }
}
