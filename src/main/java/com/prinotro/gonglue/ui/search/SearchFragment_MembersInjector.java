/*
 * Injects SearchFragment's presenter field from a provider. injectMembers and the static
 * injectMPresenter both assign whatever the provider returns to mPresenter, which SearchFragment
 * relies on before it calls attachView.
 */
package com.prinotro.gonglue.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchPresenter> mPresenterProvider;

    public SearchFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
        // This check runs only when the JVM has assertions enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // Rejects a null target up front with a clear message; the static injectMPresenter below
        // has no such check.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> searchPresenterProvider) {
        return new SearchFragment_MembersInjector(searchPresenterProvider);
    }

    public static void injectMPresenter(SearchFragment instance, Provider<SearchPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
