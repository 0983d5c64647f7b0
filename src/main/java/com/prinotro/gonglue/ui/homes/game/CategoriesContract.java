/*
 * Defines the callbacks the categories presenter drives on its view: a start signal before each
 * refresh, then a page of results or null on failure.
 */
package com.prinotro.gonglue.ui.homes.game;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface CategoriesContract
{
    interface View extends LifecycleView
    {
        void onLoadStart();

        void onDataLoaded(List<CategoryModel> data, boolean refresh);
    }
}
