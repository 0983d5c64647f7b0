/*
 * A serializable pair of a top thumbnail and a top url.
 */
package com.prinotro.gonglue.models;

import java.io.Serializable;

public class AdModel implements Serializable {
    public String top_thumb;
    public String top_url;
}
