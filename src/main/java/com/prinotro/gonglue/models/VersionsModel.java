/*
 * Latest version info from the API: a url, a description and a force flag.
 */
package com.prinotro.gonglue.models;

import java.io.Serializable;

public class VersionsModel implements Serializable {
    public String url;
    public String description;
    public boolean force;

    public boolean isForce() {
        return force;
    }
}
