/*
 * Dagger factory whose get builds a new RankPresenter on every call, fetching the ApiClient from
 * its provider each time. The constructor's assert runs only when assertions are enabled.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  public RankPresenterFactory(Provider<ApiClient> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<RankPresenter> create(Provider<ApiClient> repositoryProvider) {
    return new RankPresenterFactory(repositoryProvider);
  }

  public RankPresenter createPresenter() {
    return new RankPresenter(repositoryProvider.get());
  }

  @Override public RankPresenter get() {
    return createPresenter();
  }
}
