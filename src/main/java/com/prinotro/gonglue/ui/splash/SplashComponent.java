/*
 * Wires the splash screen's dependencies from an AppComponent. The Builder must receive the
 * AppComponent before build. initialize then chains three providers: the ApiClient taken from the
 * AppComponent, a SplashPresenter built from it, and a members injector that writes the presenter
 * into a SplashActivity. inject just runs that injector.
 */
package com.prinotro.gonglue.ui.splash;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashComponent implements SplashActivityInjector {
    private Provider<ApiClient> apiClientProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        apiClientProvider = new Factory<ApiClient>() {
            // The component is read once, when initialize runs, so later changes to the builder
            // have no effect.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApiClient get() {
                // Each get asks the AppComponent again and fails if it returns null.
                return Preconditions.checkNotNull(appComponent.getAppService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck caches the first presenter, so every inject through this component receives
        // the same instance, and a new component yields a new presenter.
        splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(apiClientProvider));
        splashActivityMembersInjector = SplashActivityMembersInjector.create(splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Null is rejected immediately; build() separately rejects a builder on which
            // setAppComponent was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SplashActivityInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SplashComponent(this);
        }
    }
}
