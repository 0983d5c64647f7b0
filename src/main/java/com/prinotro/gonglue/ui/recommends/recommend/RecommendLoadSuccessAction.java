/*
 * RxJava success callback for one recommend load: it casts the emitted value to a raw List and
 * passes it to RecommendPresenter.onLoadSuccess, along with the firstPage flag fixed when that
 * load began.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import java.util.List;

import rx.functions.Action1;

final class RecommendLoadSuccessAction implements Action1 {
  private final RecommendPresenter presenter;
  private final boolean refresh;

  private RecommendLoadSuccessAction(RecommendPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(RecommendPresenter presenter,
      boolean refresh) {
    return new RecommendLoadSuccessAction(presenter, refresh);
  }

  @Override public void call(Object arg0) {
    presenter.onLoadSuccess(refresh, (List) arg0);
  }
}
