/*
 * List adapter that shows CategoryModel items as ListItemHolder rows: createItemView makes a new
 * holder view, and onBindItem casts the view it is given back to ListItemHolder and fills it from
 * the item.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.ListItemHolder;
import com.prinotro.gonglue.models.CategoryModel;

public class ArticleListAdapter extends ClickableListAdapter<CategoryModel, View> {

    @Override
    protected void onBindItem(View holderView, CategoryModel object, int position) {
        ListItemHolder holder = (ListItemHolder) holderView;
        holder.bind(object);
    }


    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new ListItemHolder(parent.getContext());

    }

}
