package com.prinotro.gonglue.ui.homes.complete;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.StrategyModel;

/**
 * Forwards adapter clicks to the fragment. The data must be a StrategyModel or the cast throws.
 */
final class ItemClickListener implements ClickableListAdapter.OnItemClickListener {
  private final CompletePageFragment fragment;

  private ItemClickListener(final CompletePageFragment fragment) {
    this.fragment = fragment;
  }

  public static ClickableListAdapter.OnItemClickListener create(final CompletePageFragment fragment) {
    return new ItemClickListener(fragment);
  }

  @Override public void onItemClick(final View view, final Object data, final int position) {
    fragment.onItemClick(view, (StrategyModel)data, position);
  }
}
