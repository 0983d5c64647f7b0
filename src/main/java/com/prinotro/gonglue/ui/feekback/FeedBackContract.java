package com.prinotro.gonglue.ui.feekback;

import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.ui.LifecycleView;

public interface FeedBackContract {
    /**
     * Receives null when the request failed.
     */
    interface View2 extends LifecycleView {
        void onFeedbackResult(ResponseModel responseModel);
    }
}
