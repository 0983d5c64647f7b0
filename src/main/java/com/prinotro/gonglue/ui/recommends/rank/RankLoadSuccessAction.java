/*
 * RxJava success callback for one rank load: it casts the emitted value to a raw List and passes
 * it to RankPresenter.onLoadSuccess, along with the firstPage flag fixed when that load started.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import java.util.List;

import rx.functions.Action1;

final class RankLoadSuccessAction implements Action1 {
  private final RankPresenter presenter;
  private final boolean refresh;

  private RankLoadSuccessAction(RankPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(RankPresenter presenter,
      boolean refresh) {
    return new RankLoadSuccessAction(presenter, refresh);
  }

  @Override public void call(Object arg0) {
    presenter.onLoadSuccess(refresh, (List) arg0);
  }
}
