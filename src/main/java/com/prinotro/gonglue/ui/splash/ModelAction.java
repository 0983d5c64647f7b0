/*
 * Adapts the RxJava success callback to SplashPresenter: call casts each emitted value to
 * SplashScreenModel and passes it to onModelLoaded, so a value of another type fails with
 * ClassCastException.
 */
package com.prinotro.gonglue.ui.splash;

import com.prinotro.gonglue.models.SplashScreenModel;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
final class ModelAction implements Action1 {
    private final SplashPresenter presenter;

    private ModelAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(SplashPresenter presenter) {
        return new ModelAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.onModelLoaded((SplashScreenModel) value);
    }
}
