/*
 * Declares the about-screen view, which receives a loaded model, or null after a failure.
 */
package com.prinotro.gonglue.ui.about;

import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.ui.LifecycleView;

public interface AboutContract {

    interface AboutView extends LifecycleView {

        void showAbout(AboutModel model);
    }
}
