/*
 * Defines the view callback that receives a feedback submission's result.
 */
package com.prinotro.gonglue.ui.feekback;

import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.ui.LifecycleView;

public interface FeedBackContract {
    interface FeedBackView extends LifecycleView {
        void onFeedbackResult(ResponseModel responseModel);
    }
}
