/*
 * Dagger factory whose get creates a new RecommendPresenter on every call, taking the ApiClient
 * from its provider each time. The constructor's assert is checked only when assertions are
 * enabled.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

public final class RecommendPresenterFactory implements Factory<RecommendPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  public RecommendPresenterFactory(Provider<ApiClient> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<RecommendPresenter> create(Provider<ApiClient> repositoryProvider) {
    return new RecommendPresenterFactory(repositoryProvider);
  }

  public RecommendPresenter createPresenter() {
    return new RecommendPresenter(repositoryProvider.get());
  }

  @Override public RecommendPresenter get() {
    return createPresenter();
  }
}
