/*
 * Fills AboutFragment's presenter field from a provider for dependency injection. injectMembers
 * casts its argument and delegates to injectFragment.
 */
package com.prinotro.gonglue.ui.about;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutFragmentInjector implements MembersInjector {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutFragmentInjector(Provider<AboutPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutFragmentInjector(presenterProvider);
  }

  public void injectFragment(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each injected fragment gets whatever that
    // provider returns for that call.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((AboutFragment) instance);
  }
}
