/*
 * Connects the search view to ApiClient. Hot words come from HotKeywordStore's cache when it has
 * them and otherwise from fetchHotKeywords, and keyword searches go to searchArticles with the
 * page number. Each network stream is composed with the view's bindToLifecycle transformer, and
 * its results or errors are sent back through the view callbacks. mView is set by attachView and
 * has to be set before either request method runs.
 */
package com.prinotro.gonglue.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.cache.HotKeywordStore;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.BaseView;
import com.prinotro.gonglue.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchPresenter implements SearchContract.Presenter {

    ApiClient mDataManager;
    SearchContract.View mView;


    /**
     * Casts the base view to the search view, so it throws ClassCastException for any other
     * BaseView.
     */
    public void attachView(@NonNull BaseView view) {
        this.attachView((SearchContract.View) view);
    }

    public void attachView(@NonNull SearchContract.View view) {
        mView = view;
    }

    SearchPresenter(ApiClient dataManager) {
        this.mDataManager = dataManager;
    }

    public void detachView() {

    }

    @Override
    public void requestHotWord(Context context) {
        ArrayList<String> tagLists = HotKeywordStore.getCachedKeywords(context);
        // Only a missing cache triggers a network fetch; a cached list is passed straight to the
        // view, even an empty one.
        if (null == tagLists) {

            mDataManager
                    .fetchHotKeywords()
                    .compose(mView.bindToLifecycle())
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> hotWords) {
                            // An empty fetched list doesn't reach the view, so the hot-word panel
                            // stays blank.
                            if (hotWords.size() > 0) {
                                mView.initHotWords(hotWords);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A hot-word failure is only logged; the view isn't told.
                            Logger.logDebug(throwable.getMessage());
                        }
                    });

        } else {
            mView.initHotWords(tagLists);
        }

    }

    @Override
    public void searchKeyWords(String keyWords, int pageNum, final boolean isRefresh) {
        mDataManager
                .searchArticles(keyWords, pageNum)
                .compose(mView.bindToLifecycle())
                .subscribe(new Action1<List<CategoryModel>>() {
                    @Override
                    public void call(List<CategoryModel> categoryModels) {
                        // isRefresh is captured from the call, so each page's result reaches the
                        // view with the flag of the request that made it.
                        mView.showSearchResult(categoryModels,isRefresh);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The view is told of the error before the message is logged.
                        mView.showRequestError();

                        Logger.logDebug(throwable.getMessage());

                    }
                })
        ;
    }
}
