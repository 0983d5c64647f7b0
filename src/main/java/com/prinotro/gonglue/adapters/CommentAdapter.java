/*
 * List adapter that shows CommentModel items as CommentHolder rows. Each row is built by
 * createItemView and filled by onBindItem after the view it receives is cast back to
 * CommentHolder.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.CommentHolder;
import com.prinotro.gonglue.models.CommentModel;

public class CommentAdapter extends ClickableListAdapter<CommentModel, View> {

    @Override
    protected void onBindItem(View holderView, CommentModel object, int position) {
        CommentHolder holder = (CommentHolder) holderView;
        holder.bind(object);
    }


    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new CommentHolder(parent.getContext());
    }
}
