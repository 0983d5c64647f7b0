/*
 * Dagger members injector that sets RecommendPageFragment.presenter from the given provider.
 * injectMembers simply calls injectFields, and a null fragment throws NullPointerException.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendPageMembersInjector implements MembersInjector<RecommendPageFragment> {
    private final Provider<RecommendPresenter> presenterProvider;

    public RecommendPageMembersInjector(Provider<RecommendPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RecommendPageFragment> create(Provider<RecommendPresenter> presenterProvider) {
        return new RecommendPageMembersInjector(presenterProvider);
    }

    public void injectFields(RecommendPageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called on every injection, so the fragment gets whatever instance it
        // returns then.
        instance.presenter = presenterProvider.get();
    }

    @Override public void injectMembers(RecommendPageFragment instance) {
        injectFields(instance);
    }
}
