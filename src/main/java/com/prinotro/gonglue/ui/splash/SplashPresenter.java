/*
 * Loads the splash model through ApiClient and reports back to the attached view. loadSplashData
 * needs a view attached first, because it takes the schedulers from that view. A loaded model is
 * shown and then launches after a delay, while an error launches immediately.
 */
package com.prinotro.gonglue.ui.splash;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.SplashScreenModel;
import com.prinotro.gonglue.ui.BaseActivity;

public class SplashPresenter {

    ApiClient apiService;
    SplashContract.SplashView view;

    SplashPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    void onModelLoaded(SplashScreenModel model) {
        view.showSplash(model);
        view.scheduleMainLaunch(true);
    }

    void onLoadFailed(Throwable error) {
        view.scheduleMainLaunch(false);
    }

    public void detachView() {
        this.view = null;
    }

    public void loadSplashData(BaseActivity activity) {
        apiService.fetchSplashScreen(activity)
                .compose(view.applySchedulers())
                .subscribe(ModelAction.of(this), ErrorAction.of(this));
    }

    public void attachView(@NonNull SplashContract.SplashView view) {
        this.view = view;
    }
}
