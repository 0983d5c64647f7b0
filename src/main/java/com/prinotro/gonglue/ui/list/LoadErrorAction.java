/*
 * Error callback for a page fetch: it remembers whether the request was a refresh and passes that
 * flag with the Throwable to ListPresenter.onLoadError.
 */
package com.prinotro.gonglue.ui.list;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final ListPresenter presenter;
  private final boolean refresh;

  private LoadErrorAction(ListPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(ListPresenter presenter, boolean refresh) {
    return new LoadErrorAction(presenter, refresh);
  }

  @Override public void call(Object object) {
    presenter.onLoadError(refresh, (Throwable) object);
  }
}
