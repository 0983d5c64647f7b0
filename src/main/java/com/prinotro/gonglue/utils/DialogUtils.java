/*
 * Shows and dismisses app-wide dialogs and a short-lived number badge. The loading and clean-cache
 * dialogs are held in static fields, one of each at a time, and each show call first dismisses the
 * previous one. showNumberPopup builds a popup and runs an Rx chain: ShowBadgeAction fills and
 * shows the popup when subscribed, DelayAction waits on an io thread, and DismissAction closes it
 * back on the main thread.
 */
package com.prinotro.gonglue.utils;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.views.dialog.LoadingDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogUtils {
    /**
     * Both fields keep the last shown dialog, and with it its Context, until the matching dismiss
     * call.
     */
    private static Dialog loadingDialog;
    private static Dialog cleanCacheDialog;

    /**
     * Only a showing dialog is cancelled; the reference is cleared either way, so a dialog the
     * user already closed does not keep its activity.
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        loadingDialog = null;
    }

    public static void showCleanCacheDialog(Context context, final String text) {
        dismissCleanCacheDialog();
        cleanCacheDialog = new Dialog(context, R.style.CustomDialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_clean_cache);
                TextView titleView = (TextView) findViewById(R.id.item_title);
                ImageView load = (ImageView) findViewById(R.id.progress);
                ((AnimationDrawable) load.getDrawable()).start();
                titleView.setText(text);
            }
        };
        cleanCacheDialog.show();
    }

    public static void showLoading(Context mContext, boolean cancelable) {
        dismissLoading();
        loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showNumberPopup(final View view, final int number, final int textColor) {
        final LinearLayout container = new LinearLayout(view.getContext());
        container.setGravity(Gravity.CENTER);
        // A fixed 120 by 120 pixel window; fillPopup uses this height to place it above the view.
        final PopupWindow popup = new PopupWindow(container, 120, 120);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());

        // doOnSubscribe sits below subscribeOn, so the popup shows on the thread calling
        // subscribe. Only the one-second sleep runs on io, and observeOn brings the true value
        // back to the main thread for dismissal, which leaves the badge up about one second.
        Observable.create(DelayAction.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowBadgeAction.create(view, number, textColor, container, popup))
                .doOnNext(DismissAction.create(popup))
                .subscribe();
    }

    public static void dismissCleanCacheDialog() {
        if (cleanCacheDialog != null && cleanCacheDialog.isShowing()) {
            cleanCacheDialog.cancel();
        }
        cleanCacheDialog = null;
    }

    static void fillPopup(View view, int number, int textColor, LinearLayout container,
            PopupWindow popup) {
        TextView tv = new TextView(view.getContext());
        LinearLayoutCompat.LayoutParams layoutParams =
                new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        //布局参数
        tv.setLayoutParams(layoutParams);
        tv.setText(String.valueOf(number));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundResource(R.drawable.circle_num_bg);
        tv.setTextColor(textColor);
        //设置布局
        tv.setGravity(Gravity.CENTER);
        //给布局添置控件
        container.addView(tv);
        int[] location = new int[2];
        //获取当前控件在屏幕上的位置
        view.getLocationOnScreen(location);
        // Placed at the view's top-left on screen, moved up by the popup height: a view at (300,
        // 800) gets the popup at (300, 680).
        popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popup.getHeight());
    }

    static void dismissPopup(PopupWindow popup, Object event) {
        popup.dismiss();
    }

    static void delayThenNotify(Subscriber subscriber) {
        try {
            // Runs on the io thread; an interrupt cuts the wait short, but the value is still
            // emitted.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A subscriber that unsubscribed during the wait receives nothing.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(true);
        }
    }
}
