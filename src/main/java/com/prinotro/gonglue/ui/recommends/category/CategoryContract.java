/*
 * Declares the view side of the game-category list: showing first-load progress and showing a
 * loaded page, or a failure as null.
 */
package com.prinotro.gonglue.ui.recommends.category;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface CategoryContract {
  interface CategoryView extends LifecycleView {

    void showInitialLoading();
    void showCategories(boolean refresh, List<CategoryModel> categories);

  }
}
