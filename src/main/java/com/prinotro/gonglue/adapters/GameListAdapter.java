/*
 * List adapter that shows CategoryModel items as GameListItemHolder rows, each with a title, a
 * description and a circular thumbnail. onBindItem casts each view it receives back to that holder
 * type.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.GameListItemHolder;
import com.prinotro.gonglue.models.CategoryModel;

public class GameListAdapter extends ClickableListAdapter<CategoryModel, View> {

    @Override
    protected void onBindItem(View holderView, CategoryModel object, int position) {
        GameListItemHolder holder = (GameListItemHolder) holderView;
        holder.bind(object);
    }


    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new GameListItemHolder(parent.getContext());
    }

}
