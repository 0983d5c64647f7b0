package com.prinotro.gonglue.ui.homes.game;

import com.prinotro.gonglue.cache.ApiClient;

/**
 * Builds a new CategoriesPresenter from the ApiClient provider on every get call, so each
 * injection gets its own presenter and page counter.
 */
public final class CategoriesPresenter_Factory implements a.a.c {

	private final b.a.a_2<ApiClient> provider;

	public CategoriesPresenter_Factory(b.a.a_2<ApiClient> provider) {
		assert provider != null;
		this.provider = provider;
	}

	public static a.a.c<CategoriesPresenter> create(b.a.a_2<ApiClient> provider) {
		return new CategoriesPresenter_Factory(provider);
	}

	public CategoriesPresenter createPresenter() {
        return new CategoriesPresenter(provider.get());
	}


	@Override
    public Object get() {
        return createPresenter();
    }
}
