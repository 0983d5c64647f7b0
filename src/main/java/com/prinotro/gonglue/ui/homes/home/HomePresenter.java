/*
 * Loads home screen data through ApiClient and hands each result to the attached view. Every
 * request is bound to the view's lifecycle, so attachView must come before any load.
 * loadCategories tracks the page number and fills CategoryCache, and on a refresh it also clears
 * the cache, fetches banners and shows loading; errors are logged, ignored or turned into null
 * results for the view.
 */
package com.prinotro.gonglue.ui.homes.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.cache.CategoryCache;
import com.prinotro.gonglue.models.VersionsModel;
import com.prinotro.gonglue.utils.Logger;

import java.util.List;

public class HomePresenter {
    private HomeContract.HomeView view;
    private ApiClient dataService;
    /**
     * Last category page requested, set to 1 on each refresh.
     */
    private int page;

    HomePresenter(ApiClient dataService) {
        this.dataService = dataService;
    }

    private void handleUpgrade(VersionsModel model) {
        view.showUpgrade(model);
    }

    private void handleBanners(List data) {
        view.showBanners(data);
    }

    private void handleBannerError(Throwable error) {
        view.showBanners(null);
    }

    final void handleHotKeywords(List data) {
        view.showHotKeywords(data);
    }

    @SuppressWarnings("Convert2MethodRef")
    private void fetchBanners() {
        dataService.fetchBanners()
                .compose(view.bindToLifecycle())
                .subscribe(data -> handleBanners(data), error -> handleBannerError(error));
    }

    private void handleCategories(List data) {
        // Each loaded page is appended to the shared cache before the view sees it.
        CategoryCache.getInstance()
                .addCategories(data);
        view.showCategories(data);
    }


    static void ignoreError(Throwable error) {
        // Version check failures are ignored.
    }


    static void logError(Throwable error) {
        Logger.logDebug(error.getMessage());
    }

    /**
     * Passing null tells the view the category load failed. The page goes back one, so the next
     * load-more asks for the failed page again.
     */
    final void handleCategoryError(final Throwable error) {
        page--;
        Logger.logDebug(error.getLocalizedMessage());
        view.showCategories(null);
    }

    public void detachView() {
        view = null;
    }

    @SuppressWarnings("Convert2MethodRef")
    public void checkVersion(Context context) throws PackageManager.NameNotFoundException {
        // Errors from the version request are swallowed; only a NameNotFoundException from
        // building it reaches the caller.
        dataService.fetchVersions(context)
                .compose(view.bindToLifecycle())
                .subscribe(model -> handleUpgrade(model), throwable -> ignoreError(throwable));
    }

    public void attachView(@NonNull HomeContract.HomeView view) {
        this.view = view;
    }

    /**
     * The page is moved before the request is made, so a load-more after page 2 asks for page 3.
     */
    public void loadCategories(final boolean refresh) {
        if (refresh) {
            // Refresh empties the cache first, so handleCategories rebuilds it from page 1.
            CategoryCache.getInstance().clearCategories();
            fetchBanners();
            view.showLoadingView();
            page = 1;
        } else {
            page++;
        }
        dataService.fetchCategories(page)
                .compose(view.bindToLifecycle())
                .subscribe(data -> handleCategories(data), error -> handleCategoryError(error));
    }

    @SuppressWarnings("Convert2MethodRef")
    public void fetchHotKeywords() {
        // Keyword errors are only logged, so the view keeps the keywords it saved earlier.
        dataService.fetchHotKeywords()
                .compose(view.bindToLifecycle())
                .subscribe(data -> handleHotKeywords(data), error -> logError(error));
    }
}
