/*
 * Sets a FeedBackFragment's presenter from a provider, asking the provider for a value on each
 * injectMembers call; a null instance raises NullPointerException.
 */
package com.prinotro.gonglue.ui.feekback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedBackFragmentMembersInjector implements MembersInjector<FeedBackFragment> {
  private final Provider<FeedBackPresenter> presenterProvider;

  public FeedBackFragmentMembersInjector(Provider<FeedBackPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackFragment> create(Provider<FeedBackPresenter> presenterProvider) {  
      return new FeedBackFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  }  
}
