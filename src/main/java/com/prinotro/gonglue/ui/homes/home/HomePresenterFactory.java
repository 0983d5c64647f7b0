/*
 * Builds a new HomePresenter each time get is called, taking the ApiClient from the given provider
 * at that moment.
 */
package com.prinotro.gonglue.ui.homes.home;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<ApiClient> dataServiceProvider;

    public HomePresenterFactory(Provider<ApiClient> dataServiceProvider) {
        // This null check runs only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    public static Factory<HomePresenter> create(Provider<ApiClient> dataServiceProvider) {
        return new HomePresenterFactory(dataServiceProvider);
    }

    @Override
    public HomePresenter get() {
        return new HomePresenter(dataServiceProvider.get());
    }
}
