package com.prinotro.gonglue.ui.homes.game;

public final class CategoriesFragment_MembersInjector implements a.b_2 {

    private final b.a.a_2<CategoriesPresenter> provider;

	public CategoriesFragment_MembersInjector(b.a.a_2<CategoriesPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

    public static a.b_2<GameCategoriesFragment> create(b.a.a_2<CategoriesPresenter> provider) {
		return new CategoriesFragment_MembersInjector(provider);
	}

    /**
     * Takes a fresh value from the provider on each call. A null fragment is rejected before the
     * provider is touched.
     */
    public void injectFragment(GameCategoriesFragment fragment) {
		if (fragment == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

        fragment.presenter = provider.get();
	}
    @Override
    public void injectMembers(Object target) {
        injectFragment((GameCategoriesFragment) target);
    }
}
