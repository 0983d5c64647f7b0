/*
 * Loads the about content through ApiClient and hands the outcome to a single attached view.
 * attachView must come before loadAbout, because loading reads the view's lifecycle transformer.
 * detachView drops the view reference when the fragment's view is torn down.
 */
package com.prinotro.gonglue.ui.about;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.utils.Logger;

public class AboutPresenter {

    private AboutContract.AboutView view;
    private ApiClient dataManager;

    public AboutPresenter(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    private void showModel(AboutModel model) {
        view.showAbout(model);
    }

    /**
     * The view receives a failure as a null model, which AboutFragment shows as its error state.
     * Only the message is logged.
     */
    private void showError(Throwable throwable) {
        view.showAbout(null);
        Logger.logDebug(throwable.getMessage());
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull AboutContract.AboutView view) {
        this.view = view;
    }

    public void loadAbout() {
        // Each call starts a new subscription, so a retry from the error state simply calls this
        // again.
        dataManager
            .fetchAbout()
            .compose(view.bindToLifecycle())
            .subscribe(
                aboutModel -> showModel(aboutModel),
                throwable -> showError(throwable)
            );
    }
}
