package com.prinotro.gonglue.ui.feekback;

import a.b_2;
import b.a.a_2;

/**
 * Sets FeedBackFragment.presenter from the provider, asking it once per injection.
 */
public final class FeedBackFragmentMembersInjector implements b_2<FeedBackFragment> {
  private final a_2<FeedBackPresenter> presenterProvider;

  public FeedBackFragmentMembersInjector(a_2<FeedBackPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<FeedBackFragment> create(a_2<FeedBackPresenter> presenterProvider) {  
      return new FeedBackFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  }  
}
