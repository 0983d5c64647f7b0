package com.prinotro.gonglue.ui.list;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.ArrayList;

public interface ListContract {
  /**
   * The presenter drives this view. LifecycleView supplies the bindToLifecycle used on each fetch.
   */
  interface ListView extends LifecycleView {
    void onCategoriesLoaded(ArrayList<CategoryModel> categories, boolean refresh);

    void showLoadingIfEmpty();
  }
}
