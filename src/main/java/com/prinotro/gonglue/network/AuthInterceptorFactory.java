/*
 * Dagger factory that builds a new AuthInterceptor on every get, taking Gson and an
 * AccessTokenProvider from their providers at that moment.
 */
package com.prinotro.gonglue.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<Gson> gsonProvider;
  private final Provider<AccessTokenProvider> accessTokenProvider;

  public AuthInterceptorFactory(
      Provider<Gson> gsonProvider, Provider<AccessTokenProvider> accessTokenProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert accessTokenProvider != null;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Wired straight to AccessTokenProviderFactory, each interceptor built here gets its own
    // AccessTokenProvider and so its own lock.
    return new AuthInterceptor(gsonProvider.get(), accessTokenProvider.get());
  }

  public static Factory<AuthInterceptor> create(
      Provider<Gson> gsonProvider, Provider<AccessTokenProvider> accessTokenProvider) {
    return new AuthInterceptorFactory(gsonProvider, accessTokenProvider);
  }
}
