/*
 * Retrofit interface for the guide endpoints; paths resolve against the base url Retrofit is built
 * with. The two token calls return Call, which can be executed synchronously while a token is
 * being fetched. Every other call returns an RxJava Observable that sends its request when
 * subscribed. Query parameters go in the url and @Body parameters go as the request body.
 */
package com.prinotro.gonglue.network;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The game guide API. Lists are paged by size and page, pages counted from 1. Every call but the
 * two token calls carries the access token that AuthInterceptor adds.
 */
public interface ApiService {

    /**
     * Asks for a temporary code tied to the given device id.
     */
    @GET("token/temp")
    Call<TempTokenModel> getTempCode(@Query("device_id") String deviceId);

    /**
     * Trades a temporary code for an access token. The signature goes along with the code and the
     * device id.
     */
    @GET("token/access")
    Call<AccessTokenModel> getAccessToken(@Query("code") String code,
            @Query("device_id") String deviceId, @Query("signature") String signature);

    /**
     * Splash data for game gid, sized by the given width and height.
     */
    @GET("splash")
    Observable<SplashScreenModel> getSplashScreen(@Query("gid") String gid,
            @Query("width") int width, @Query("height") int height);

    /**
     * Asks for the latest version, given this build's version code and channel.
     */
    @GET("version")
    Observable<VersionsModel> getLatestVersion(@Query("version_code") int versionCode,
            @Query("channel") String channel);

    /**
     * Banners for game gid, with no paging.
     */
    @GET("banners")
    Observable<List<BannerModel>> getBanners(@Query("gid") String gid);

    @GET("categories")
    Observable<List<CategoryModel>> listCategories(@Query("gid") String gid,
            @Query("size") int size, @Query("page") int page);

    /**
     * Unlike the other lists this one is typed ArrayList, and its items come back as
     * CategoryModel.
     */
    @GET("categories/{id}/articles")
    Observable<ArrayList<CategoryModel>> listArticles(@Path("id") String categoryId,
            @Query("size") int size, @Query("page") int page);

    /**
     * The games in one category, paged by size and page.
     */
    @GET("categories/{id}/games")
    Observable<List<CategoryModel>> listCategoryGames(@Path("id") String categoryId,
            @Query("size") int size, @Query("page") int page);

    /**
     * query is "top", "recommend", "new" or "game"; the app asks this one for "game" (the game
     * categories) and listGames for the other three.
     */
    @GET("lists")
    Observable<List<CategoryModel>> listGameCategories(@Query("size") int size,
            @Query("page") int page, @Query("query") String query);

    /**
     * Same path and parameters as listGameCategories; the two differ only in name.
     */
    @GET("lists")
    Observable<List<CategoryModel>> listGames(@Query("size") int size, @Query("page") int page,
            @Query("query") String query);

    @GET("strategies")
    Observable<List<StrategyModel>> getStrategies(@Query("size") int size,
            @Query("page") int page);

    /**
     * One article by id, with the body and the ids of its neighbours.
     */
    @GET("articles/{id}")
    Observable<ArticleModel> getArticle(@Path("id") String articleId);

    @GET("articles/{id}/comments")
    Observable<List<CommentModel>> listComments(@Path("id") String articleId,
            @Query("size") int size, @Query("page") int page);

    /**
     * The comment is sent as the JSON body, and the article id goes in the path.
     */
    @POST("articles/{id}/comments")
    Observable<ResponseModel> postComment(@Path("id") String articleId,
            @Body RequestModel request);

    /**
     * The body names the remark in accessToken ("good" or "bad") and whether it is added or
     * taken back in signature ("add" or "delete").
     */
    @POST("articles/{id}/remarks")
    Observable<ResponseModel> postRemark(@Path("id") String articleId,
            @Body RequestModel request);

    /**
     * Searches game gid for keyword, paged like the lists.
     */
    @GET("search")
    Observable<List<CategoryModel>> searchArchives(@Query("gid") String gid,
            @Query("keyword") String keyword, @Query("size") int size, @Query("page") int page);

    /**
     * Hot search keywords for game gid, as plain strings.
     */
    @GET("keywords")
    Observable<List<String>> getHotKeywords(@Query("gid") String gid);

    @GET("about")
    Observable<AboutModel> getAbout(@Query("gid") String gid);

    /**
     * Share info comes back in the AboutModel shape: a title and content.
     */
    @GET("share")
    Observable<AboutModel> getShare(@Query("gid") String gid);

    /**
     * The gid goes in the query and the feedback text goes in the JSON body.
     */
    @POST("feedback")
    Observable<ResponseModel> postFeedback(@Query("gid") String gid, @Body RequestModel request);
}
