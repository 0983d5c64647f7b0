/*
 * Callbacks RecommendPresenter drives: prepareLoad comes before a first-page fetch, and
 * onDataLoaded delivers each page, with null items meaning the load failed.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface RecommendContract {
    interface RecommendView extends LifecycleView {
        void prepareLoad();

        void onDataLoaded(boolean firstPage, List<CategoryModel> items);
    }
}
