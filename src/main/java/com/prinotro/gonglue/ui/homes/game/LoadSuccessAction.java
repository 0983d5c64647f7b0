/*
 * RxJava success callback that keeps the refresh flag fixed when the request was made, so the
 * result reaches onLoadSuccess with its own flag even if another load starts meanwhile; the result
 * is cast to a list of category models.
 */
package com.prinotro.gonglue.ui.homes.game;

import com.prinotro.gonglue.models.CategoryModel;

import java.util.List;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1
{
  private final CategoriesPresenter presenter;

  private final boolean refresh;

  private LoadSuccessAction(CategoriesPresenter presenter, boolean refresh)
  {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static Action1 create(CategoriesPresenter presenter,
      boolean refresh)
  {
    return new LoadSuccessAction(presenter, refresh);
  }

  @Override
  public void call(Object result)
  {
    presenter.onLoadSuccess(refresh, (List<CategoryModel>) result);
  }
}
