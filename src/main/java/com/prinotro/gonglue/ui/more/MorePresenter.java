/*
 * Presenter for the More page, holding one MoreView between attachView and detachView.
 * loadShareInfo asks the ApiClient for share data and passes the model to view.share. cleanCache
 * clears the image cache on an IO thread and delivers the remaining size to showCacheSize on the
 * main thread. Both chains are composed with the view's bindToLifecycle at call time, so they must
 * be called after attachView and before detachView.
 */
package com.prinotro.gonglue.ui.more;

import android.content.Context;
import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.ui.LifecycleView;
import com.prinotro.gonglue.utils.ImageLoader;
import com.prinotro.gonglue.utils.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads what the app shares and clears the image cache for the More page.
 */
public class MorePresenter {

    /**
     * share receives null when loading fails.
     */
    public interface MoreView extends LifecycleView {

        void share(AboutModel model);

        void showCacheSize(String size);
    }

    /**
     * Null until attachView and again after detachView; both load methods dereference it when they
     * build their chains.
     */
    private MoreView view;
    private ApiClient dataManager;

    public MorePresenter(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull MoreView view) {
        this.view = view;
    }

    public void loadShareInfo() {
        // This chain sets no schedulers of its own, unlike cleanCache, so the ApiClient's
        // observable decides where the work and delivery happen.
        dataManager
            .fetchShareInfo()
            .compose(view.bindToLifecycle())
            .subscribe(
                model -> view.share(model),
                throwable -> {
                    view.share(null);
                    // Only the message is logged; the view gets no details of the error.
                    Logger.logDebug(throwable.getMessage());
                }
            );
    }

    /**
     * Deletes the cached images off the main thread, then reports the size left.
     */
    public void cleanCache(Context context) {
        Observable.just(context)
            .map(c -> {
                // subscribeOn moves this map onto Schedulers.io(), so the deletion and the size
                // read stay off the main thread; observeOn only moves the delivery.
                ImageLoader.clearCache(c);
                // The size is read after clearing, so it is what is left, not what was freed.
                return ImageLoader.getCacheSize(c);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindToLifecycle())
            .subscribe(size -> view.showCacheSize(size));
    }
}
