/*
 * Supplies SearchPresenter instances for injection. Each call to get builds a new presenter with
 * an ApiClient taken from the provider at that moment.
 */
package com.prinotro.gonglue.ui.search;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.prinotro.gonglue.cache.ApiClient;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<ApiClient> dataManagerProvider;

    public SearchPresenter_Factory(Provider<ApiClient> dataManagerProvider) {
        // This check runs only when the JVM has assertions enabled.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SearchPresenter get() {
        return new SearchPresenter(dataManagerProvider.get());
    }

    public static Factory<SearchPresenter> create(Provider<ApiClient> dataManagerProvider) {
        return new SearchPresenter_Factory(dataManagerProvider);
    }
}
