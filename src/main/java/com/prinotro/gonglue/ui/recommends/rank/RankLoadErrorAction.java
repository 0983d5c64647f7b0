/*
 * RxJava error callback for one rank load: it casts the error to Throwable and hands it to
 * RankPresenter.onLoadError, along with the firstPage flag fixed when that load started.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import rx.functions.Action1;

final class RankLoadErrorAction implements Action1 {
  private final RankPresenter presenter;
  private final boolean refresh;

  private RankLoadErrorAction(RankPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(RankPresenter presenter,
      boolean refresh) {
    return new RankLoadErrorAction(presenter, refresh);
  }

  @Override public void call(Object arg0) {
    presenter.onLoadError(refresh, (Throwable) arg0);
  }
}
