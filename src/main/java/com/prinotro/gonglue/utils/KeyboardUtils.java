/*
 * Hides the soft keyboard for the window that owns a given view, and logs any failure instead of
 * throwing it.
 */
package com.prinotro.gonglue.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first. The window token is then taken from that view, so the view
            // must be attached to a window.
            view.requestFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
