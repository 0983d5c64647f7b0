/*
 * Keeps the item view under its own type V, so getView returns the typed view to binders without a
 * cast.
 */
package com.baidu.mawmd.corelib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 持有Item项视图的RecyclerView.ViewHolder
 *
 */
public class ItemViewHolder<V extends View>  extends RecyclerView.ViewHolder {

    private V view;

    public ItemViewHolder(V itemView) {
        super(itemView);
        this.view = itemView;
    }

    public V getView(){
        return view;
    }
}
