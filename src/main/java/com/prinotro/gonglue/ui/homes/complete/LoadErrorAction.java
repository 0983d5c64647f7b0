/*
 * Passes a failed ApiClient request to CompletePresenter.onError. The refresh flag fixed at
 * creation decides whether the presenter steps its page back.
 */
package com.prinotro.gonglue.ui.homes.complete;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final CompletePresenter presenter;
  private final boolean refresh;

  private LoadErrorAction(final CompletePresenter presenter,
      final boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(final CompletePresenter presenter,
      final boolean refresh) {
    return new LoadErrorAction(presenter, refresh);
  }

  @Override public void call(final Object error) {
    // Used as the subscription's error callback, so the object received is a Throwable.
    presenter.onError(refresh, (Throwable)error);
  }
}
