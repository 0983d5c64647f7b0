/*
 * Passes a successful ApiClient result to CompletePresenter.onSuccess. The refresh flag fixed at
 * creation makes the view replace items or append them.
 */
package com.prinotro.gonglue.ui.homes.complete;

import java.util.List;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1 {
  private final CompletePresenter presenter;
  private final boolean refresh;

  private LoadSuccessAction(final CompletePresenter presenter, final boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(final CompletePresenter presenter,
      final boolean refresh) {
    return new LoadSuccessAction(presenter, refresh);
  }

  @Override public void call(final Object data) {
    // The emitted value is cast to a raw List. Any other type throws ClassCastException here.
    presenter.onSuccess(refresh, (List)data);
  }
}
