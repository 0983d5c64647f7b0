/*
 * A single shared OnSubscribe that hands each subscriber to DialogUtils.delayThenNotify, which
 * blocks for one second before emitting true.
 */
package com.prinotro.gonglue.utils;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("unchecked")
final class DelayAction implements Observable.OnSubscribe {
    private static final DelayAction instance = new DelayAction();

    private DelayAction() {
    }

    public static Observable.OnSubscribe get() {
        return instance;
    }

    @Override
    public void call(Object subscriber) {
        DialogUtils.delayThenNotify((Subscriber) subscriber);
    }
}
