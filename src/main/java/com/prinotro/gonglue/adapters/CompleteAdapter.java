/*
 * List adapter that shows StrategyModel items as CompleteHolder rows. onBindItem only hands the
 * item to the holder, which also keeps it for its download button.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.CompleteHolder;
import com.prinotro.gonglue.models.StrategyModel;

public class CompleteAdapter extends ClickableListAdapter<StrategyModel, View> {


    @Override
    protected void onBindItem(View holderView, StrategyModel object, int position) {
        CompleteHolder holder = (CompleteHolder) holderView;
        holder.bind(object);
    }


    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new CompleteHolder(parent.getContext());
    }
}
