/*
 * Builds a CompletePresenter on every get, using the ApiClient the provider returns at that
 * moment. create wraps a provider in this factory.
 */
package com.prinotro.gonglue.ui.homes.complete;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletePresenter_Factory implements Factory<CompletePresenter> {
  private final Provider<ApiClient> provider;

  public CompletePresenter_Factory(Provider<ApiClient> provider) {
    assert (provider != null);
    this.provider = provider;
  }

  public static Factory<CompletePresenter> create(Provider<ApiClient> provider) {
    return new CompletePresenter_Factory(provider);
  }

  public CompletePresenter newPresenter() {
    // Nothing is cached, so each call returns a distinct presenter.
    return new CompletePresenter(this.provider.get());
  }

  @Override
  public CompletePresenter get() {
    return newPresenter();
  }
}
