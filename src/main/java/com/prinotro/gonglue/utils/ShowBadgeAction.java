/*
 * Rx subscribe callback that captures everything DialogUtils.fillPopup needs: the anchor view, the
 * number and its text color, and the popup with its container. Each call adds one more number view
 * to the container and shows the popup above the anchor, so it must run on the main thread, where
 * views may be touched.
 */
package com.prinotro.gonglue.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import rx.functions.Action0;

@SuppressWarnings("unchecked")
final class ShowBadgeAction implements Action0 {
    private final View view;
    private final int number;
    private final int textColor;
    private final LinearLayout container;
    private final PopupWindow popup;

    private ShowBadgeAction(View view, int number, int textColor, LinearLayout container,
            PopupWindow popup) {
        this.view = view;
        this.number = number;
        this.textColor = textColor;
        this.container = container;
        this.popup = popup;
    }

    public static Action0 create(View view, int number, int textColor, LinearLayout container,
            PopupWindow popup) {
        return new ShowBadgeAction(view, number, textColor, container, popup);
    }

    @Override
    public void call() {
        DialogUtils.fillPopup(view, number, textColor, container, popup);
    }
}
