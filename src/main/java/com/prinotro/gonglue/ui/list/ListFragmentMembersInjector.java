/*
 * Sets ListFragment's presenter field to whatever the provider returns each time injectMembers
 * runs. The provider is fixed at construction and must not be null, and a null fragment is
 * rejected with a NullPointerException.
 */
package com.prinotro.gonglue.ui.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragmentMembersInjector implements MembersInjector<ListFragment> {
  private final Provider<ListPresenter> presenterProvider;

  public ListFragmentMembersInjector(Provider<ListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListFragment> create(Provider<ListPresenter> presenterProvider) {
    return new ListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
