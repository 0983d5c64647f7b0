/*
 * Fills the presenter field of HomePageFragment from a provider, asking the provider once for each
 * injection.
 */
package com.prinotro.gonglue.ui.homes.home;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects the members of {@link HomePageFragment}.
 * 
 * @see HomePageFragment
 */

public final class HomePageFragmentInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomePageFragmentInjector(Provider<HomePresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomePageFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    injectFields(instance);
  }

  /**
   * A null fragment throws NullPointerException before the provider is asked; the field is set
   * directly because it is package-private.
   */
  public void injectFields(HomePageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
