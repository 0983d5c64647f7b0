/*
 * Builds the networking chain. A Cache and an AuthInterceptor feed the OkHttp client, the client
 * and Gson feed Retrofit, and Retrofit feeds the ApiClient. Each method builds a new object on
 * every call.
 */
package com.prinotro.gonglue.injection;

import android.app.Application;
import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.network.AuthInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * A system property that points the app at another API server, such as a replacement on this
     * machine.
     */
    public static final String BASE_URL_PROPERTY = "gonglue.api.url";

    /**
     * Caps the HTTP cache at 10 * 1024 * 1024 = 10,485,760 bytes inside the application's cache
     * directory.
     */
    Cache provideCache(Application application) {
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    public ApiClient provideApiClient(Context context, Retrofit retrofit) {
        return new ApiClient(context, retrofit);
    }

    /**
     * The auth interceptor is added before logging, so the logger sees requests after the auth
     * interceptor has run. Level.BODY logs the headers and full bodies of every request and
     * response.
     */
    public OkHttpClient provideOkHttpClient(Cache cache, AuthInterceptor interceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }

    /**
     * Maps Java field names to lower case with underscores, so a field named categoryId reads and
     * writes the JSON key category_id.
     */
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    /**
     * The system property overrides the default base URL when it is set. Retrofit rejects a base
     * URL whose path does not end in a slash, so an override must end with one too.
     */
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://manager.portal.example/service/game_guide/"))
                .build();
    }
}
