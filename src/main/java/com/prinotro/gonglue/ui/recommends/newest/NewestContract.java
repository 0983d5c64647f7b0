/*
 * Declares the view side of the newest-games list: loading progress, a page of games or a null
 * failure, and a lifecycle transformer.
 */
package com.prinotro.gonglue.ui.recommends.newest;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.BaseView;

import java.util.List;

public interface NewestContract {
  interface NewestView extends BaseView {

    void showInitialLoading();
    void showNewest(boolean refresh, List<CategoryModel> games);

    <T> rx.Observable.Transformer<T, T> bindToLifecycle();
  }
}
