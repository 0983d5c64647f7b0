/*
 * Base for screens: on resume and pause it reports the page start and end to Umeng analytics,
 * keyed by the class's simple name. It also exposes the App's dependency component.
 */
package com.prinotro.gonglue.ui;

import com.prinotro.gonglue.App;
import com.prinotro.gonglue.di.AppComponent;
import com.umeng.analytics.MobclickAgent;

import org.benoit.core.base.CoreActivity;

public abstract class BaseActivity extends CoreActivity {

    protected AppComponent getAppComponent() {
        // Requires the Application to be App; otherwise this cast throws ClassCastException.
        return ((App) getApplication()).getAppComponent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
}
