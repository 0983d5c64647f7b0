package com.prinotro.gonglue.ui.homes.complete;

import com.prinotro.gonglue.models.StrategyModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface CompleteContract {

    /**
     * View of the complete page, fed by {@link CompletePresenter}.
     */
    public interface CompleteView extends LifecycleView {
        void onLoadStart();

        /**
         * A null list means the load failed. isRefresh says whether the data replaces the items or
         * extends them.
         */
        void onDataLoaded(List<StrategyModel> data, boolean isRefresh);
    }
}
