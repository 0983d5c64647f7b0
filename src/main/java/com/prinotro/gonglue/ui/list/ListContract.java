/*
 * Callbacks the list presenter drives on its view: deliver a loaded page, or show loading while
 * the list is empty.
 */
package com.prinotro.gonglue.ui.list;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.ArrayList;

public interface ListContract {
  interface ListView extends LifecycleView {
    void onArticlesLoaded(ArrayList<CategoryModel> articles, boolean refresh);

    void showLoadingIfEmpty();
  }
}
