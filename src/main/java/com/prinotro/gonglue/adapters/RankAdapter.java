/*
 * List adapter that shows CategoryModel items as RankHolder rows. Unlike the other adapters here,
 * it passes the row position along with the item, through bindData rather than bind.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.RankHolder;
import com.prinotro.gonglue.models.CategoryModel;

public class RankAdapter extends ClickableListAdapter<CategoryModel, View> {

    @Override
    protected void onBindItem(View holderView, CategoryModel object, int position) {
        RankHolder holder = (RankHolder) holderView;
        holder.bindData(object, position);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new RankHolder(parent.getContext());
    }
}
