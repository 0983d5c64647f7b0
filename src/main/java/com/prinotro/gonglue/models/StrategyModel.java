/*
 * A category entry that also carries a download url.
 */
package com.prinotro.gonglue.models;

public class StrategyModel extends CategoryModel {
    public String download_url;
}
