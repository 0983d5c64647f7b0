/*
 * Adapts the list adapter's item click callback to the fragment: each click casts the item to a
 * category model and hands view, item and position to onGameClicked, which passes the item's url
 * to a system helper.
 */
package com.prinotro.gonglue.ui.homes.game;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

final class GameClickListener implements ClickableListAdapter.OnItemClickListener
{
  private final GameCategoriesFragment fragment;

  private GameClickListener(GameCategoriesFragment fragment)
  {
    this.fragment = fragment;
  }

  public static ClickableListAdapter.OnItemClickListener of(GameCategoriesFragment fragment)
  {
    return new GameClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item, int position)
  {
    fragment.onGameClicked(view, (CategoryModel) item, position);
  }
}
