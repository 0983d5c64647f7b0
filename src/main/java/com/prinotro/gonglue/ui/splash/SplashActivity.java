/*
 * Shows the splash screen while the presenter loads splash data, then opens MainActivity and
 * finishes. onCreate binds the views, posts a 3000 ms fallback launch, injects the presenter and
 * starts the load. The presenter answers through showSplash and scheduleMainLaunch, and
 * scheduleMainLaunch replaces the fallback with its own launch message.
 */
package com.prinotro.gonglue.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.SplashScreenModel;
import com.prinotro.gonglue.ui.BaseActivity;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.utils.ImageLoader;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    SplashPresenter mPresenter;
    @BindView(R.id.game_title) TextView mTxtTitle;
    @BindView(R.id.game_description) TextView mTxtDescription;
    @BindView(R.id.splashScreen) ImageView mImgSplashScreen;
    @BindView(R.id.game_icon) ImageView mImgIcon;


    // Any message opens the main screen; message 1 is the fallback timeout.
    private Handler launchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    };


    @Override
    public void showSplash(SplashScreenModel model) {
        if (model != null) {
            ImageLoader.loadImageWithPlaceholder(model.gameIcon, mImgIcon, R.drawable.white);
            ImageLoader.loadImageWithPlaceholder(model.splashScreen, mImgSplashScreen,
                    R.drawable.white);
            mTxtTitle.setText(model.name);
            mTxtDescription.setText(model.description);
        }
    }

    @Override
    public void scheduleMainLaunch(boolean result) {
        // Once the fallback has fired, the activity is finishing, so a late result starts nothing.
        // Example: success at 500 ms removes the 3000 ms timeout and opens the main screen at 2500
        // ms, while success at 3500 ms finds the activity already finishing.
        if (!isFinishing()) {
            launchHandler.removeMessages(1);
            // Message 0 is the result launch: 2000 ms on success so the splash stays visible, 0 ms
            // on failure.
            launchHandler.sendEmptyMessageDelayed(0, result ? 2000 : 0);
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Posted before loading, so a request that never answers still ends the splash.
        launchHandler.sendEmptyMessageDelayed(1, 3000);

        SplashComponent.builder()
                .setAppComponent(getAppComponent())
                .build()
                .inject(this);

        // Injection must come first, since mPresenter is null until then, and the view must be
        // attached before loadSplashData uses it.
        mPresenter.attachView(this);
        mPresenter.loadSplashData(this);
    }

    /**
     * Leaving the splash, e.g. with Back, drops the pending launch, so the main screen does not
     * open after it.
     */
    @Override protected void onDestroy() {
        launchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override public void onDetachedFromWindow() {
        mPresenter.detachView();
        super.onDetachedFromWindow();
    }
}
