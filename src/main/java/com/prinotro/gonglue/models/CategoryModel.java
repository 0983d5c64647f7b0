package com.prinotro.gonglue.models;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    public String id;
    public String url;
    public String title;
    public String description;
    public String thumb;
    public String typename;

    /**
     * A category is shown by its type name; an item without one, such as an article, by its title.
     */
    public String getCategoryTitle() {
        return typename != null && !typename.isEmpty() ? typename : title;
    }
}
