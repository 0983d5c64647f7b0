/*
 * Declares the single injection entry point that SplashComponent implements for SplashActivity.
 */
package com.prinotro.gonglue.ui.splash;

public interface SplashActivityInjector
{
     void inject(SplashActivity splashActivity);
}
