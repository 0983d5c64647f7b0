/*
 * The splash data the API returns for a game and a width and height.
 */
package com.prinotro.gonglue.models;

public class SplashScreenModel {
    public String name;
    public String description;
    public String gameIcon;
    public String splashScreen;
}
