/*
 * Adapts the adapter's item-click callback to ListFragment: each tapped row's bean is cast to
 * CategoryModel and passed with its view and position to the fragment's onCategoryClick.
 */
package com.prinotro.gonglue.ui.list;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

final class CategoryClickListener implements ClickableListAdapter.OnItemClickListener {
  private final ListFragment fragment;

  private CategoryClickListener(ListFragment fragment) {
    this.fragment = fragment;
  }

  public static ClickableListAdapter.OnItemClickListener create(ListFragment fragment) {
    return new CategoryClickListener(fragment);
  }

  @Override public void onItemClick(View itemView, Object bean, int position) {
    fragment.onCategoryClick(itemView, (CategoryModel) bean, position);
  }
}
