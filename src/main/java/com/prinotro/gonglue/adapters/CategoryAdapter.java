/*
 * List adapter that shows CategoryModel items as CategoryHolder rows. The cast in onBindItem
 * relies on every view it receives having been made by createItemView.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.CategoryHolder;
import com.prinotro.gonglue.models.CategoryModel;

public class CategoryAdapter extends ClickableListAdapter<CategoryModel, View> {

    @Override
    protected void onBindItem(View holderView, CategoryModel object, int position) {
        CategoryHolder holder = (CategoryHolder) holderView;
        holder.bind(object);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new CategoryHolder(parent.getContext());
    }
}
