/*
 * Supplies the OkHttpClient by fetching a Cache and an AuthInterceptor from their providers and
 * passing both to NetworkModule.provideOkHttpClient. get() keeps nothing, so each call asks the
 * providers again and builds a new client. The constructor asserts guard against null providers
 * only when assertions are enabled. checkNotNull throws a NullPointerException with its message if
 * the module returns null.
 */
package com.prinotro.gonglue.injection;

import com.prinotro.gonglue.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Cache> cacheProvider;
  private final Provider<AuthInterceptor> interceptorProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, interceptorProvider);
  }
}
