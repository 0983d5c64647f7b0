package com.prinotro.gonglue.models;

public class ArticleModel extends CategoryModel {
    public String arcurl;
    /**
     * Seconds since the epoch.
     */
    public long pubdate;
    public String source;
    public String content;
    public String goodnum;
    public String badnum;
    /**
     * Ids of the neighbouring articles; empty or "0" when there is none.
     */
    public String lastOne;
    public String nextArticle;
}
