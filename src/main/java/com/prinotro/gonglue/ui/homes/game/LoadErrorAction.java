package com.prinotro.gonglue.ui.homes.game;

/**
 * Hands the failure, with the refresh flag of its request, to the presenter. A non-Throwable
 * argument fails the cast.
 */
final class LoadErrorAction implements rx.b.b_2
{
  private final CategoriesPresenter presenter;

  private final boolean refresh;

  private LoadErrorAction(CategoriesPresenter presenter, boolean refresh)
  {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  public static rx.b.b_2 create(CategoriesPresenter presenter,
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
