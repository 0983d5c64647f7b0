/*
 * One comment on an article: its nick, date and content.
 */
package com.prinotro.gonglue.models;

public class CommentModel {
    public String nick;
    public String date;
    public String content;
}
