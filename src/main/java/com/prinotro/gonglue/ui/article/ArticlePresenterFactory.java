/*
 * Dagger factory that builds a new ArticlePresenter on every get(), taking its ApiClient from the
 * provider at that moment, so no presenter instance is shared between callers.
 */
package com.prinotro.gonglue.ui.article;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final Provider<ApiClient> provider;

    public ArticlePresenterFactory(Provider<ApiClient> provider) {
        // The assert only runs when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<ArticlePresenter> create(Provider<ApiClient> provider) {
        return new ArticlePresenterFactory(provider);
    }

    @Override
    public ArticlePresenter get() {
        return newPresenter();
    }

    public ArticlePresenter newPresenter() {
        return new ArticlePresenter(provider.get());
    }
}
