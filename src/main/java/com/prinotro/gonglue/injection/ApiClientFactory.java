/*
 * Supplies ApiClient instances by taking a Context and a Retrofit from their providers and passing
 * them to NetworkModule.provideApiClient. get() keeps nothing, so each call asks both providers
 * again and returns a fresh ApiClient. The constructor's asserts check for null only when
 * assertions are enabled. checkNotNull throws a NullPointerException with its message if the
 * module returns null.
 */
package com.prinotro.gonglue.injection;

import android.content.Context;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientFactory implements Factory<ApiClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Retrofit> retrofitProvider;

  public ApiClientFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(
        module.provideApiClient(contextProvider.get(), retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientFactory(module, contextProvider, retrofitProvider);
  }
}
