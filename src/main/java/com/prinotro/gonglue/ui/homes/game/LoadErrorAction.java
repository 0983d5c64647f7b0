/*
 * RxJava error callback that remembers whether its load was a refresh and passes that flag, with
 * the error cast to Throwable, to the presenter's onLoadError.
 */
package com.prinotro.gonglue.ui.homes.game;

import rx.functions.Action1;

final class LoadErrorAction implements Action1
{
  private final CategoriesPresenter presenter;

  private final boolean refresh;

  private LoadErrorAction(CategoriesPresenter presenter, boolean refresh)
  {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(CategoriesPresenter presenter,
      boolean refresh)
  {
    return new LoadErrorAction(presenter, refresh);
  }

  @Override
  public void call(Object error)
  {
    presenter.onLoadError(refresh, (Throwable) error);
  }
}
