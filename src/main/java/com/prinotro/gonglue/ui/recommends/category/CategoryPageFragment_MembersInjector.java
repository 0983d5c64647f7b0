/*
 * Dagger MembersInjector that fills CategoryPageFragment's package-private presenter field from a
 * provider, before the fragment attaches itself to that presenter.
 */
package com.prinotro.gonglue.ui.recommends.category;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryPageFragment_MembersInjector
        implements MembersInjector<CategoryPageFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryPageFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryPageFragment> create(Provider<CategoryPresenter> presenterProvider) {
    return new CategoryPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once; whether that yields a new presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
