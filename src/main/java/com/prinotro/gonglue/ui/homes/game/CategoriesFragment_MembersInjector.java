/*
 * Dagger member injector that fills a game categories fragment's presenter field from a provider;
 * injectMembers casts any target to that fragment and delegates to injectFragment, which rejects
 * null before asking the provider.
 */
package com.prinotro.gonglue.ui.homes.game;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector {

    private final Provider<CategoriesPresenter> provider;

	public CategoriesFragment_MembersInjector(Provider<CategoriesPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

    public static MembersInjector<GameCategoriesFragment> create(Provider<CategoriesPresenter> provider) {
		return new CategoriesFragment_MembersInjector(provider);
	}

    public void injectFragment(GameCategoriesFragment fragment) {
		if (fragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

        fragment.presenter = provider.get();
	}
    @Override
    public void injectMembers(Object target) {
        // A target of any other type fails here with a ClassCastException.
        injectFragment((GameCategoriesFragment) target);
    }
}
