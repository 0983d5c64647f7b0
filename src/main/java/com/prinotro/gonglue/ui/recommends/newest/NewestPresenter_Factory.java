/*
 * Dagger factory that builds NewestPresenter instances from an ApiClient provider, calling the
 * package-private constructor.
 */
package com.prinotro.gonglue.ui.recommends.newest;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinotro.gonglue.cache.ApiClient;

public final class NewestPresenter_Factory implements Factory<NewestPresenter> {
  private final Provider<ApiClient> provider;

  public NewestPresenter_Factory(Provider<ApiClient> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NewestPresenter get() {
    // A new presenter on every call, each built with a fresh get() from the ApiClient provider.
    return new NewestPresenter(provider.get());
  }

  public static Factory<NewestPresenter> create(Provider<ApiClient> provider) {
    return new NewestPresenter_Factory(provider);
  }
}
