/*
 * The body of API posts. Each constructor fills only the fields its kind of request needs, and the
 * other fields stay null.
 */
package com.prinotro.gonglue.models;

public class RequestModel {
    public String title;
    public String content;
    public String accessToken;
    public String signature;
    public String game;
    public String gid;

    public RequestModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public RequestModel(String content, String accessToken, String signature) {
        this.content = content;
        this.accessToken = accessToken;
        this.signature = signature;
    }

    public RequestModel(String game) {
        this.game = game;
    }

    /**
     * Returns this, so a gid can be chained onto any constructor call.
     */
    public RequestModel setGid(String gid) {
        this.gid = gid;
        return this;
    }
}
