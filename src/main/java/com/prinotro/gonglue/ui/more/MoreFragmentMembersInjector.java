/*
 * Dagger members injector for MoreFragment: injectMembers sets the fragment's presenter field to a
 * fresh value from the MorePresenter provider, create is the static entry point, and a null
 * fragment is rejected with a NullPointerException.
 */
package com.prinotro.gonglue.ui.more;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreFragmentMembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> presenterProvider;

  public MoreFragmentMembersInjector(Provider<MorePresenter> presenterProvider) {
    // The check runs only when the JVM has assertions enabled; without them a null provider is
    // stored and fails at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<MorePresenter> presenterProvider) {
    return new MoreFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
