/*
 * Wires the app-wide object graph that ends in one ApiClient. initialize builds providers in
 * dependency order from the two modules: context, Gson, application, HTTP cache, token providers,
 * auth interceptor, OkHttp client, Retrofit and finally the api client. The token providers need
 * the api client, which sits at the end of this chain, so they first receive a DelegateFactory and
 * the real provider is plugged into it last. Most providers are wrapped in DoubleCheck, so each is
 * created once per component on its first get().
 */
package com.prinotro.gonglue.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.injection.ApiClientFactory;
import com.prinotro.gonglue.injection.AppModule;
import com.prinotro.gonglue.injection.ApplicationFactory;
import com.prinotro.gonglue.injection.CacheFactory;
import com.prinotro.gonglue.injection.ContextFactory;
import com.prinotro.gonglue.injection.GsonFactory;
import com.prinotro.gonglue.injection.NetworkModule;
import com.prinotro.gonglue.injection.OkHttpClientFactory;
import com.prinotro.gonglue.injection.RetrofitFactory;
import com.prinotro.gonglue.network.AccessTokenProvider;
import com.prinotro.gonglue.network.AccessTokenProviderFactory;
import com.prinotro.gonglue.network.AuthInterceptor;
import com.prinotro.gonglue.network.AuthInterceptorFactory;
import com.prinotro.gonglue.network.TempTokenProvider;
import com.prinotro.gonglue.network.TempTokenProviderFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {

  private Provider<Context> contextProvider;
  private Provider<Application> applicationProvider;
  private Provider<Cache> cacheProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<Gson> gsonProvider;
  private Provider<TempTokenProvider> tempTokenProvider;
  private Provider<AccessTokenProvider> accessTokenProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<AuthInterceptor> authInterceptorProvider;

  private AppComponentImpl(
      AppComponentBuilder builder) {
    // The assert only runs when assertions are enabled; build has already made sure appModule is
    // set.
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    this.gsonProvider = DoubleCheck.provider(
        GsonFactory.create(builder.networkModule));

    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));


    this.cacheProvider = DoubleCheck.provider(
            CacheFactory
                .create(builder.networkModule, applicationProvider));


    // The api client is needed by the token providers before it exists, so a delegate is set up first
    this.apiClientProvider = new DelegateFactory<>();

    // The two token providers and the auth interceptor are the only providers here without
    // DoubleCheck, so this component does not cache them, and any caching is up to their
    // factories.
    this.tempTokenProvider =
        TempTokenProviderFactory
            .create(this.apiClientProvider);

    this.accessTokenProvider =
        AccessTokenProviderFactory
            .create(this.apiClientProvider, this.tempTokenProvider);

    this.authInterceptorProvider =
        AuthInterceptorFactory.create(this.gsonProvider, this.accessTokenProvider);

    this.httpClientProvider = DoubleCheck
            .provider(OkHttpClientFactory
                    .create(builder.networkModule, this.cacheProvider,
                            this.authInterceptorProvider));

    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory
            .create(builder.networkModule, this.gsonProvider, this.httpClientProvider));

    // The delegate is kept in a local before the field is replaced next, because the token
    // providers hold this delegate and not the DoubleCheck that follows.
    DelegateFactory<ApiClient>
        apiClientDelegate = (DelegateFactory<ApiClient>) this.apiClientProvider;

    this.apiClientProvider =
        DoubleCheck
            .provider(ApiClientFactory.create(builder.networkModule, contextProvider, retrofitProvider));

    // Until this call the delegate has no target, so nothing may call get() on the token
    // providers' api client before initialize returns. After it, they and getAppService share the
    // same single ApiClient.
    apiClientDelegate.setDelegatedProvider(this.apiClientProvider);

  }

  @Override

  public ApiClient getAppService() {
    // Returns the ApiClient cached by DoubleCheck, the same instance the token providers reach
    // through the delegate.
    return apiClientProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;
    private NetworkModule networkModule;

    private AppComponentBuilder() {
    }

    public AppComponent build() {
      // appModule has no default and must be set before build, while a missing networkModule is
      // replaced by a fresh NetworkModule.
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }

      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public AppComponentBuilder setNetworkModule(
        NetworkModule networkModule) {
      // checkNotNull throws on null, so a module cannot be cleared once it is set.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
