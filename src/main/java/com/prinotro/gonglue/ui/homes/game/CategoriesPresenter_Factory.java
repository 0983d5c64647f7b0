/*
 * Dagger factory that builds a new categories presenter on every get call, passing the API client
 * taken from its provider.
 */
package com.prinotro.gonglue.ui.homes.game;

import com.prinotro.gonglue.cache.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Factory {

	private final Provider<ApiClient> provider;

	public CategoriesPresenter_Factory(Provider<ApiClient> provider) {
		assert provider != null;
		this.provider = provider;
	}

	public static Factory<CategoriesPresenter> create(Provider<ApiClient> provider) {
		return new CategoriesPresenter_Factory(provider);
	}

	public CategoriesPresenter createPresenter() {
        return new CategoriesPresenter(provider.get());
	}


	@Override
    public Object get() {
        // get returns Object, so callers cast the result to the presenter.
        return createPresenter();
    }
}
