/*
 * Turns the adapter's untyped item-click callback into a call to
 * RecommendPageFragment.onItemClick, casting each item to CategoryModel. Any item of another type
 * makes the cast throw ClassCastException.
 */
package com.prinotro.gonglue.ui.recommends.recommend;

import android.view.View;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.models.CategoryModel;

final class RecommendItemClickListener implements ClickableListAdapter.OnItemClickListener {
    private final RecommendPageFragment fragment;

    private RecommendItemClickListener(RecommendPageFragment fragment) {
        this.fragment = fragment;
    }

    public static ClickableListAdapter.OnItemClickListener create(RecommendPageFragment fragment) {
        return new RecommendItemClickListener(fragment);
    }

    @Override public void onItemClick(View itemView, Object item, int position) {
        fragment.onItemClick(itemView, (CategoryModel) item, position);
    }
}
