/*
 * Dagger factory that builds a new AccessTokenProvider on every get, taking a TempTokenProvider
 * from its provider at that moment.
 */
package com.prinotro.gonglue.network;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenProviderFactory implements Factory<AccessTokenProvider> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<TempTokenProvider> tempTokenProvider;

  public AccessTokenProviderFactory(
      Provider<ApiClient> apiClientProvider, Provider<TempTokenProvider> tempTokenProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider passes here and
    // fails only when get is called.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert tempTokenProvider != null;
    this.tempTokenProvider = tempTokenProvider;
  }

  /**
   * The api client provider itself is handed on, since the api client is not built yet.
   */
  @Override
  public AccessTokenProvider get() {
    return new AccessTokenProvider(apiClientProvider, tempTokenProvider.get());
  }

  /**
   * Does the same as the constructor, but the result is typed as Factory.
   */
  public static Factory<AccessTokenProvider> create(
      Provider<ApiClient> apiClientProvider, Provider<TempTokenProvider> tempTokenProvider) {
    return new AccessTokenProviderFactory(apiClientProvider, tempTokenProvider);
  }
}
