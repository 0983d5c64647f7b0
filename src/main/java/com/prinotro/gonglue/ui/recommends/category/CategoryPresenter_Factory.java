/*
 * Dagger factory that builds a CategoryPresenter from an ApiClient provider, reaching the
 * package-private constructor from inside the package.
 */
package com.prinotro.gonglue.ui.recommends.category;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.prinotro.gonglue.cache.ApiClient;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<ApiClient> provider;

  public CategoryPresenter_Factory(Provider<ApiClient> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CategoryPresenter get() {
    // Every call constructs a new presenter, taking a fresh get() from the ApiClient provider.
    return new CategoryPresenter(provider.get());
  }

  public static Factory<CategoryPresenter> create(Provider<ApiClient> provider) {
    return new CategoryPresenter_Factory(provider);
  }
}
