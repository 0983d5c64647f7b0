/*
 * Declares the callbacks the presenter uses to drive the home screen: loading state, upgrade
 * prompt, category pages, banners and hot keywords, with lifecycle binding inherited from
 * LifecycleView.
 */
package com.prinotro.gonglue.ui.homes.home;

import com.prinotro.gonglue.models.BannerModel;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.models.VersionsModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface HomeContract {
    interface HomeView extends LifecycleView {

        void showLoadingView();

        void showUpgrade(VersionsModel model);

        void showCategories(List<CategoryModel> data);

        void showBanners(List<BannerModel> list);

        void showHotKeywords(List<String> keywords);
    }
}
