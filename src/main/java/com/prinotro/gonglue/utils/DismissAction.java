/*
 * Rx callback holding one PopupWindow; on any emitted value it asks DialogUtils.dismissPopup to
 * close that popup, ignoring the value itself.
 */
package com.prinotro.gonglue.utils;

import android.widget.PopupWindow;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
final class DismissAction implements Action1 {
    private final PopupWindow popup;

    private DismissAction(PopupWindow popup) {
        this.popup = popup;
    }

    public static Action1 create(PopupWindow popup) {
        return new DismissAction(popup);
    }

    @Override
    public void call(Object event) {
        DialogUtils.dismissPopup(popup, event);
    }
}
