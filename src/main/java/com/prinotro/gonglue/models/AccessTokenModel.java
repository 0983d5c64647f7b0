package com.prinotro.gonglue.models;

public class AccessTokenModel {
    public String access_token;
    /**
     * How long the token stays valid, in milliseconds from saveTimeMillis.
     */
    public long expires_in;
    public long saveTimeMillis;

    public void setToken(AccessTokenModel token) {
        access_token = token.access_token;
        expires_in = token.expires_in;
        saveTimeMillis = token.saveTimeMillis;
    }
}
