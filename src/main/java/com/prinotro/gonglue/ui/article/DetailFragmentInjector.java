/*
 * Fills DetailFragment's presenter field from a provider for dependency injection. injectMembers
 * casts its argument and delegates to injectFragment.
 */
package com.prinotro.gonglue.ui.article;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailFragmentInjector implements MembersInjector {
  private final Provider<ArticlePresenter> presenterProvider;

  public DetailFragmentInjector(Provider<ArticlePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<ArticlePresenter> presenterProvider) {
    return new DetailFragmentInjector(presenterProvider);
  }

  public void injectFragment(DetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so each injected fragment gets whatever that
    // provider returns for that call.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((DetailFragment) instance);
  }
}
