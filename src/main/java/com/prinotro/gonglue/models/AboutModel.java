/*
 * A title, thumbnail and content; the share action uses the title and content.
 */
package com.prinotro.gonglue.models;

public class AboutModel {
    public String title;
    public String thumb;
    public String content;
}
