/*
 * Callbacks RankPresenter drives: prepareLoad before a first-page fetch, then onDataLoaded with
 * each page, or with null items when the load failed.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface RankContract {
    interface RankView extends LifecycleView {
        void prepareLoad();

        void onDataLoaded(boolean firstPage, List<CategoryModel> items);
    }
}
