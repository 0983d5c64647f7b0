/*
 * Holds an in-memory list of CategoryModel entries in two separate process-wide instances, one
 * from getInstance and one from getGameCategoryCache. Each instance is created lazily by its
 * holder class on first use. Callers append with addCategories and empty with clearCategories.
 * getCategoriesWithout works on a copy, so a read never changes the stored list.
 */
package com.prinotro.gonglue.cache;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

public class CategoryCache {
    private ArrayList<CategoryModel> categories = new ArrayList<>();

    private CategoryCache() {
    }

    public static CategoryCache getInstance() {
        return DefaultHolder.instance;
    }

    public static CategoryCache getGameCategoryCache() {
        return GameCategoryHolder.instance;
    }

    // Returns a copy without the last category whose id matches.
    public ArrayList<CategoryModel> getCategoriesWithout(String category) {
        int index;
        ArrayList<CategoryModel> tempCategories = new ArrayList<>(categories);
        // Scanning from the end and breaking after one removal drops only the last match; with no
        // match the copy holds every entry, and null entries are skipped.
        for (index = tempCategories.size() - 1; index >= 0; index--) {
            CategoryModel c = tempCategories.get(index);
            if (c != null && StringUtils.equalsIgnoreCase(c.id, category)) {
                tempCategories.remove(index);
                break;
            }
        }
        return tempCategories;
    }

    /**
     * Appends in iteration order without checking for duplicates, so adding the same page twice
     * stores its entries twice.
     */
    public void addCategories(Collection<CategoryModel> categories) {
        this.categories.addAll(categories);
    }

    public void clearCategories() {
        categories.clear();
    }

    private static class DefaultHolder {
        private static final CategoryCache instance = new CategoryCache();
    }

    private static class GameCategoryHolder {
        private static final CategoryCache instance = new CategoryCache();
    }
}
