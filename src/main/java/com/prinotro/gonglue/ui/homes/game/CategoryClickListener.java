package com.prinotro.gonglue.ui.homes.game;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

/**
 * Forwards item clicks from the game list to the fragment. Each item is cast to CategoryModel, so
 * any other item type fails with ClassCastException.
 */
final class CategoryClickListener implements ClickableListAdapter.OnItemClickListener
{
  private final GameCategoriesFragment fragment;

  private CategoryClickListener(GameCategoriesFragment fragment)
  {
    this.fragment = fragment;
  }

  public static ClickableListAdapter.OnItemClickListener of(GameCategoriesFragment fragment)
  {
    return new CategoryClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, Object item, int position)
  {
    fragment.onCategoryClicked(view, (CategoryModel) item, position);
  }
}
