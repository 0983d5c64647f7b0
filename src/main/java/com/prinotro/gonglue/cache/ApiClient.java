/*
 * Wraps the Retrofit-generated ApiService so screens can reach the game-guide server through one
 * object. The constructor builds the service once. The two token methods return a raw Call that
 * the caller must execute or enqueue. Every other method returns an Observable that subscribes on
 * the io scheduler and delivers on the Android main thread. With Retrofit's RxJava adapter, no
 * request is sent until something subscribes, and each subscription sends its own request. Many
 * calls pass the fixed id "7801" and a page size of 20.
 */
package com.prinotro.gonglue.cache;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;

import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.models.AccessTokenModel;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.BannerModel;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.models.CommentModel;
import com.prinotro.gonglue.models.RequestModel;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.models.SplashScreenModel;
import com.prinotro.gonglue.models.StrategyModel;
import com.prinotro.gonglue.models.TempTokenModel;
import com.prinotro.gonglue.models.VersionsModel;
import com.prinotro.gonglue.network.ApiService;
import com.prinotro.gonglue.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    private ApiService service;
    private Context context;

    public ApiClient(Context context, Retrofit retrofit) {
        this.context = context;
        // retrofit.create returns a proxy whose methods turn the ApiService declarations into HTTP
        // calls, using this Retrofit's base URL, client and converters.
        this.service = retrofit.create(ApiService.class);
    }

    /**
     * No scheduler is applied here: execute() blocks the calling thread, while enqueue() runs the
     * request on OkHttp's threads and calls back with the result.
     */
    public Call<TempTokenModel> requestTempToken(String deviceId) {
        return service.getTempCode(deviceId);
    }

    public Call<AccessTokenModel> requestAccessToken(String code, String deviceId, String signature) {
        return service.getAccessToken(code, deviceId, signature);
    }

    public Observable<List<BannerModel>> fetchBanners() {
        return service.getBanners("7801")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the page number comes from the caller; the page size is fixed at 20 for every listing
     * in this class, so callers move through results by stepping the page number.
     */
    public Observable<List<CategoryModel>> fetchCategories(int page) {
        return service.listCategories("7801", 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CategoryModel>> fetchGameCategories(int page, String query) {
        return service.listGameCategories(20, page, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the size of the activity's default display into a Point on the calling thread, so the
     * request carries the pixel width and height; a 1080 by 1920 display sends 1080 and 1920.
     */
    public Observable<SplashScreenModel> fetchSplashScreen(Activity a) {
        int width, height;
        {
            Point size = new Point();
            a.getWindowManager().getDefaultDisplay().getSize(size);
            width = size.x;
            height = size.y;
        }
        return service.getSplashScreen("7801",
                width, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The version code and the UMENG_CHANNEL meta-data are read on the calling thread before the
     * Observable exists. A NameNotFoundException therefore surfaces from this call itself, not
     * through onError.
     */
    public Observable<VersionsModel> fetchVersions(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int versionCode = SystemUtils.getVersionCode(pm, packageName);
        String umengChannel = SystemUtils.getMetaData(pm, packageName, "UMENG_CHANNEL");
        return service.getLatestVersion(
                versionCode, umengChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<CategoryModel>> fetchArticles(String categoryId, int page) {
        return service.listArticles(categoryId, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseModel> submitComment(String articleId, String content) {
        // The article id goes both to the service call and into the RequestModel body.
        return service.postComment(articleId, new RequestModel(articleId, content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AboutModel> fetchAbout() {
        return service.getAbout("7801")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<StrategyModel>> fetchStrategies(int page) {
        return service.getStrategies(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CategoryModel>> fetchGames(int page, String query) {
        return service.listGames(20, page, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArticleModel> fetchArticle(String articleId) {
        return service.getArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CategoryModel>> fetchCategoryGames(String categoryId, int page) {
        return service.listCategoryGames(categoryId, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseModel> submitRemark(String articleId, String remark, String action) {
        // Works like submitComment, but the body also carries the action string next to the remark
        // text.
        return service.postRemark(articleId, new RequestModel(articleId, remark, action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AboutModel> fetchShareInfo() {
        return service.getShare("7801")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseModel> submitFeedback(String content) {
        // The fixed id is passed to the service and is also set as the gid on the request body.
        return service.postFeedback("7801", new RequestModel(content).setGid("7801"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CommentModel>> fetchComments(String articleId, int page) {
        return service.listComments(articleId, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> fetchHotKeywords() {
        return service.getHotKeywords("7801")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CategoryModel>> searchArticles(String keyword, int page) {
        // Search results come back as CategoryModel pages, using the same fixed id and page size
        // of 20 as the other listings.
        return service.searchArchives("7801", keyword, 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
