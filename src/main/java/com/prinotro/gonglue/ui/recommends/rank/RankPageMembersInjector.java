/*
 * Dagger members injector that fills RankPageFragment.presenter from the given provider.
 * injectMembers and injectFields do the same work, and a null fragment throws
 * NullPointerException.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankPageMembersInjector implements MembersInjector<RankPageFragment> {
  private final Provider<RankPresenter> presenterProvider;

  public RankPageMembersInjector(Provider<RankPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankPageFragment> create(Provider<RankPresenter> presenterProvider) {
    return new RankPageMembersInjector(presenterProvider);
  }

  public void injectFields(RankPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  @Override public void injectMembers(RankPageFragment instance) {
    injectFields(instance);
  }
}
