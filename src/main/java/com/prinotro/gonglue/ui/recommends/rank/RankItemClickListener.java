/*
 * Adapts the adapter's untyped item-click callback to RankPageFragment.onItemClick by casting each
 * item to CategoryModel. The adapter must hold only CategoryModel items, or the cast throws
 * ClassCastException.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

final class RankItemClickListener implements ClickableListAdapter.OnItemClickListener {
  private final RankPageFragment fragment;

  private RankItemClickListener(RankPageFragment fragment) {
    this.fragment = fragment;
  }

  public static ClickableListAdapter.OnItemClickListener create(RankPageFragment fragment) {
    return new RankItemClickListener(fragment);
  }

  @Override public void onItemClick(View itemView, Object item, int position) {
    fragment.onItemClick(itemView, (CategoryModel) item, position);
  }
}
