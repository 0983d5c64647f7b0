/*
 * Builds a ListPresenter from the ApiClient the provider returns, one new presenter per get call.
 * The provider is stored at construction and must not be null.
 */
package com.prinotro.gonglue.ui.list;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenterFactory implements Factory<ListPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  public ListPresenterFactory(Provider<ApiClient> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListPresenter get() {
    return new ListPresenter(repositoryProvider.get());
  }

  public static Factory<ListPresenter> create(Provider<ApiClient> repositoryProvider) {
    return new ListPresenterFactory(repositoryProvider);
  }
}
