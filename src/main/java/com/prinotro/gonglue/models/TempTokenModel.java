package com.prinotro.gonglue.models;

public class TempTokenModel {
    public String temp_code;
    /**
     * How long the code stays valid, in milliseconds from saveTimeMillis.
     */
    public long expires_in;
    public long saveTimeMillis;
}
