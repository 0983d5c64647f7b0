/*
 * Application subclass that, at process start, sets up the logger, initialises the TokenStore and
 * FavoritesCache singletons with this application, and then builds the AppComponent from a
 * NetworkModule and an AppModule wrapping this instance; other code reaches that component through
 * getAppComponent.
 */
package com.prinotro.gonglue;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.cache.TokenStore;
import com.prinotro.gonglue.di.AppComponent;
import com.prinotro.gonglue.di.AppComponentImpl;
import com.prinotro.gonglue.injection.AppModule;
import com.prinotro.gonglue.injection.NetworkModule;

public class App extends Application {


    /**
     * Assigned only in onCreate, so getAppComponent returns null if called before the framework
     * has run onCreate.
     */
    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // set up the logger with its default tag
        Logger.init();

        // Both singletons are initialised here because CollectionAdapter uses
        // FavoritesCache.getInstance() later.
        TokenStore.getInstance().init(this);
        FavoritesCache.getInstance().init(this);

        appComponent = AppComponentImpl.builder()
                .setNetworkModule(new NetworkModule())
                .setAppModule(new AppModule(this))
                .build();
    }
}
