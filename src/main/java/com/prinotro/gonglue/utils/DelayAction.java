package com.prinotro.gonglue.utils;

import rx.f_2;
import rx.g_2;

/**
 * The action holds no state, so one shared instance serves every popup.
 */
@SuppressWarnings("unchecked")
final class DelayAction implements f_2.a_2 {
    private static final DelayAction instance = new DelayAction();

    private DelayAction() {
    }

    public static f_2.a_2 get() {
        return instance;
    }

    @Override
    public void call(Object subscriber) {
        DialogUtils.delayThenNotify((g_2) subscriber);
    }
}
