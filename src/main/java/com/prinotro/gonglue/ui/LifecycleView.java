/*
 * View contract that adds a generic RxJava transformer, which presenters compose into their
 * streams.
 */
package com.prinotro.gonglue.ui;

import rx.Observable;

public interface LifecycleView extends BaseView {

    < T > Observable.Transformer<T, T> bindToLifecycle();
}
