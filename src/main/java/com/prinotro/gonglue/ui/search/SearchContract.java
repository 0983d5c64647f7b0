/*
 * Declares the two sides of the search screen: the presenter is asked for hot words and keyword
 * pages, and the view receives hot words, result pages with a refresh flag, or an error.
 */
package com.prinotro.gonglue.ui.search;

import android.content.Context;

import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.BaseView;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    interface Presenter {
        void requestHotWord(Context context);

        /**
         * pageNum starts at 1 for a new search, and isRefresh is handed back unchanged to
         * showSearchResult.
         */
        void searchKeyWords(String keyword,int pageNum,boolean isRefresh);
    }

    interface View extends BaseView {

        void initHotWords(List<String> mHotWords);

        void showSearchResult(List<CategoryModel> categoryModels,boolean isRefresh);

        void showRequestError();

        /**
         * The presenter composes every request stream with this transformer before it subscribes.
         */
        public <T> Observable.Transformer<T, T> bindToLifecycle();
    }
}
