package com.prinotro.gonglue.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.baidu.mawmd.corelib.util.ToastUtils;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.homes.MainTabFragment;

public class MainActivity extends BaseActivity {

    /**
     * Zero makes the first press always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    /**
     * Every close path needs two presses within 2000 ms; the first only records the time and shows
     * a toast.
     */
    @Override
    public void finish() {
        // 两次返回间隔超过2秒时只提示，不退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.getInstance(this).show(this, "再次点击返回键退出应用");
        } else {
            super.finish();
        }
    }

    /**
     * Back with no page left to close goes through finish() above, so it needs two presses too;
     * the platform's own Back skips it (on Android 12 and later it moves a root task back).
     */
    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated screen gets its tab host back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.container, new MainTabFragment());
        }
    }
}
