/*
 * RxJava error callback for one recommend load: it casts the error to Throwable and passes it to
 * RecommendPresenter.onLoadError, along with the firstPage flag fixed when that load began.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import rx.functions.Action1;

final class RecommendLoadErrorAction implements Action1 {
  private final RecommendPresenter presenter;
  private final boolean refresh;

  private RecommendLoadErrorAction(RecommendPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(RecommendPresenter presenter,
      boolean refresh) {
    return new RecommendLoadErrorAction(presenter, refresh);
  }

  @Override public void call(Object arg0) {
    presenter.onLoadError(refresh, (Throwable) arg0);
  }
}
