/*
 * Success callback for a page fetch: it remembers whether the request was a refresh and passes
 * that flag with the emitted list, cast to ArrayList, to ListPresenter.onLoadSuccess.
 */
package com.prinotro.gonglue.ui.list;

import java.util.ArrayList;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1 {
  private final ListPresenter presenter;
  private final boolean refresh;

  private LoadSuccessAction(ListPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(ListPresenter presenter, boolean refresh) {
    return new LoadSuccessAction(presenter, refresh);
  }

  @Override public void call(Object object) {
    presenter.onLoadSuccess(refresh, (ArrayList) object);
  }
}
