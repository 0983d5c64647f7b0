/*
 * Sends feedback text through the API client and hands the outcome to the attached view.
 * attachView must precede submitFeedback, which reads the view for lifecycle binding. Responses
 * reach onFeedbackResult directly, and errors arrive there as null after their message is logged.
 */
package com.prinotro.gonglue.ui.feekback;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.utils.Logger;

import rx.functions.Action1;

public class FeedBackPresenter {

    private ApiClient api;
    private FeedBackContract.FeedBackView view;

    FeedBackPresenter(ApiClient api) {
        this.api = api;
    }

    private void handleResponse(ResponseModel responseModel) {
        view.onFeedbackResult(responseModel);
    }

    private void handleError(Throwable error) {
        view.onFeedbackResult(null);
        Logger.logDebug(error.getMessage());
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull FeedBackContract.FeedBackView view) {
        this.view = view;
    }

    public void submitFeedback(String content) {
        api.submitFeedback(content)
                .compose(view.bindToLifecycle())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object responseModel) {
                        handleResponse((ResponseModel) responseModel);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        handleError((Throwable) throwable);
                    }
                });

    }
}
