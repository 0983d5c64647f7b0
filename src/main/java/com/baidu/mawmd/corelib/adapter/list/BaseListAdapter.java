/*
 * Holds a flat list of items and turns each into a row through two abstract hooks: getView builds
 * a row with createView only when the list offers no recycled view, then always hands it to
 * bindView with the item at that position. setItems replaces the whole list and asks the list
 * control to redraw.
 */
package com.baidu.mawmd.corelib.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView等列表控件的适配器基类，子类只需创建和绑定子项视图
 *
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private final List<Object> items = new ArrayList<>();

    protected abstract View createView(Context context, ViewGroup parent);

    protected abstract void bindView(int position, View convertView, Object bean);

    public void setItems(Collection<?> collection) {
        items.clear();
        items.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an id does not follow its item after setItems reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reaches bindView with its old contents, so bindView must set every field
        // it uses.
        if (convertView == null) {
            convertView = createView(parent.getContext(), parent);
        }
        bindView(position, convertView, getItem(position));
        return convertView;
    }
}
