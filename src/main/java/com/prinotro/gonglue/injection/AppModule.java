/*
 * Holds the Application given at construction and hands the same object out both as Application
 * and as Context.
 */
package com.prinotro.gonglue.injection;

import android.app.Application;
import android.content.Context;

public class AppModule {
    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    Context provideContext() {
        return application;
    }
}
