package com.baidu.mawmd.corelib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * 可设置点击事件监听器的RecyclerView适配器类
 *
 */
public abstract class ClickableListAdapter<E, V extends View> extends RecyclerListAdapter<E, RecyclerView.ViewHolder> {

    //可设置点击事件监听器的RecyclerView适配器接口
    public interface OnItemClickListener<T> {

        /**
         * 点击事件回调。
         *
         * @param v 点击的View
         * @param object 点击对应的Bean
         * @param position 点击项的位置
         */
        void onItemClick(View v, T object, int position);

    }

    //可设置长按点击事件监听器的RecyclerView适配器接口
    public interface OnItemLongClickListener<T> {

        /**
         * 长按点击事件回调。
         *
         * @param v 长按点击的View
         * @param object 长按点击对应的Bean
         * @param position 长按点击项的位置
         */
        void onItemLongClick(View v, T object, int position);

    }

    //可设置item项子视图的点击事件监听器接口
    public interface ChildClickListener<T> {
        /**
         * item项子视图点击事件回调
         *
         * @param view item项子视图
         * @param object  点击对应的Bean
         * @param position 点击项的位置
         */
        void onChildClick(View view, T object, int position);
    }

    /**
     * Listeners are attached in bindViewHolder only when they are non-null, so set them before
     * items are bound.
     */
    private OnItemClickListener<E> clickListener;
    private OnItemLongClickListener<E> longClickListener;
    /**
     * Child click listeners are keyed by child view id. Each bound item looks up every key in its
     * own view.
     */
    private HashMap<Integer, ChildClickListener<E>> childClickListeners;

    /**
     * Called only from listeners installed while longClickListener was non-null. Returning true
     * reports the long press as consumed, so no click follows it. An item no longer in the list has
     * position -1, and its press is ignored.
     */
    boolean dispatchLongClick(int position, View v) {
        if (position < 0) return false;
        longClickListener.onItemLongClick(v, get(position), position);
        return true;
    }

    void dispatchClick(int position, View v) {
        if (position < 0) return;
        clickListener.onItemClick(v, get(position), position);
    }

    protected abstract V createItemView(ViewGroup parent, int viewType);

    protected abstract void onBindItem(V itemView, E object, int position);

    /**
     * 创建当前项的ViewHolder对象
     * @param parent 父视图
     * @param viewType 当前项的显示类型
     * @return 当前项的ViewHolder对象
     */
    public ItemViewHolder<V> createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type goes through createItemView and is wrapped in an ItemViewHolder.
        // onBindViewHolder relies on that when it casts back.
        V itemView = createItemView(parent, viewType);
        return new ItemViewHolder<>(itemView);
    }

    /**
     * 设置RecyclerView适配器的点击事件监听器
     * @param listener OnItemClickListener
     */
    public void setClickListener(OnItemClickListener<E> listener) {
        clickListener = listener;
    }

    /**
     * 设置RecyclerView适配器的长按点击事件监听器
     * @param listener OnItemLongClickListener
     */
    public void setLongClickListener(OnItemLongClickListener<E> listener) {
        longClickListener = listener;
    }

    /**
     *  初始化RecyclerView.ViewHolder视图
     * @param holder ItemViewHolder
     * @param position 当前项的位置
     */
    public void bindViewHolder( final ItemViewHolder<V> holder, final int position) {
        V view = holder.getView();
        final E object = get(position);
        if (clickListener != null) {
            // The listener keeps the item of this bind and reports its position at click time,
            // which stays right when rows above it are inserted or removed without a new bind.
            view.setOnClickListener(PositionClickListener.create(this, object));
        }
        if (longClickListener != null) {
            view.setOnLongClickListener(PositionLongClickListener.create(this, object));
        }

        if(childClickListeners != null && childClickListeners.size() > 0) {
            for(final Integer viewId : childClickListeners.keySet()) {
                // Ids that are not found in this item's view are skipped.
                View childView = view.findViewById(viewId);
                if(childView != null) {
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The item of this bind is reported with its position at click time.
                            int current = indexOf(object);
                            if (current < 0) return;
                            childClickListeners.get(viewId).onChildClick(view, object, current);
                        }
                    });
                }
            }
        }

        onBindItem(holder.getView(), object, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder.
        bindViewHolder((ItemViewHolder<V>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
