/*
 * Fills a CompletePageFragment's presenter field from a provider. injectMembers passes each
 * fragment to injectFields, which throws on null.
 */
package com.prinotro.gonglue.ui.homes.complete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletePageFragment_MembersInjector implements MembersInjector<CompletePageFragment> {
  private final Provider<CompletePresenter> provider;

  public CompletePageFragment_MembersInjector(Provider<CompletePresenter> provider) {
    assert (provider != null);
    this.provider = provider;
  }

  public static MembersInjector<CompletePageFragment> create(Provider<CompletePresenter> provider) {
    return new CompletePageFragment_MembersInjector(provider);
  }

  public void injectFields(CompletePageFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    fragment.presenter = this.provider.get();
  }

  @Override
  public void injectMembers(CompletePageFragment fragment) {
    injectFields(fragment);
  }
}
