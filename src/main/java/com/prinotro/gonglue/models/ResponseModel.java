package com.prinotro.gonglue.models;

public class ResponseModel {
    /**
     * "success" when the request worked, otherwise what went wrong.
     */
    public String info;
}
