/*
 * Adapts the RxJava error callback to SplashPresenter: call casts the emitted object to Throwable
 * and forwards it to onLoadFailed on the presenter given to of.
 */
package com.prinotro.gonglue.ui.splash;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
final class ErrorAction implements Action1 {
    private final SplashPresenter presenter;

    private ErrorAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(SplashPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onLoadFailed((Throwable) error);
    }
}
