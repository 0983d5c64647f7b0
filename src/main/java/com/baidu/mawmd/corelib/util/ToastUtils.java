package com.baidu.mawmd.corelib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mawmd.corelib.R;

/**
 * Toast工具类
 *
 */
public class ToastUtils {

    private static ToastUtils instance;
    private static Toast toast;

    /**
     * The single Toast is created with the application context of the first getInstance call, so it
     * holds no activity. Later contexts are used only to inflate views.
     */
    private ToastUtils(Context context) {
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public void show(Context context, String showText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast_text, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(showText);
        // Each call swaps a newly inflated view into the same Toast.
        toast.setView(view);
        toast.show();
    }
}
