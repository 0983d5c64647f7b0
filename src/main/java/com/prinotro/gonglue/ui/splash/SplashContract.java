/*
 * Defines what SplashPresenter needs from the splash screen: showing the model, supplying Rx
 * thread scheduling, and scheduling the main-screen launch.
 */
package com.prinotro.gonglue.ui.splash;

import com.prinotro.gonglue.models.SplashScreenModel;
import com.prinotro.gonglue.ui.BaseView;

public interface SplashContract {
    interface SplashView extends BaseView {
        void showSplash(SplashScreenModel model);

        <T> rx.Observable.Transformer<T, T> applySchedulers();

        void scheduleMainLaunch(boolean hasResult);
    }
}
