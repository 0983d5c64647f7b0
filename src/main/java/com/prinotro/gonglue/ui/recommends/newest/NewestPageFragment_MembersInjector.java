/*
 * Dagger MembersInjector that sets NewestPageFragment's package-private presenter field from a
 * provider, before the fragment attaches to the presenter.
 */
package com.prinotro.gonglue.ui.recommends.newest;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewestPageFragment_MembersInjector
        implements MembersInjector<NewestPageFragment> {
  private final Provider<NewestPresenter> presenterProvider;

  public NewestPageFragment_MembersInjector(Provider<NewestPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewestPageFragment> create(Provider<NewestPresenter> presenterProvider) {
    return new NewestPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewestPageFragment instance) {
    // A null fragment fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
