package com.prinotro.gonglue.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.prinotro.gonglue.adapters.holders.CollectionItemHolder;
import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends ClickableListAdapter<CategoryModel, View> {

    /**
     * selectItem keeps this list free of duplicates.
     */
    private List<CategoryModel> selectedItems = new ArrayList<>();
    /**
     * This flag is separate from mode and only decides whether rows are drawn checked.
     */
    private boolean editMode = false;
    /**
     * The holder compares this string with "mode_edit". Any other value shows the row without a
     * checkbox.
     */
    private String mode;

    public CollectionAdapter() {
        super();
        this.mode = "mode_normal";
    }

    void onItemChecked(View itemView, CategoryModel item, boolean checked) {
        this.selectItem(item, checked);
    }

    private void selectItem(CategoryModel item, boolean checked) {
        if (checked) {
            // The same item reported checked twice is added once.
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
    }

    public void exitEditMode() {
        this.editMode = false;
        setMode("mode_normal");
    }

    @Override
    protected void onBindItem(View holderView, CategoryModel object, int position) {
        CollectionItemHolder holder = (CollectionItemHolder) holderView;
        holder.bind(object, this.mode);
        // A new listener on every bind makes a reused row report to this adapter.
        holder.setOnItemCheckListener(CollectionItemCheckListener.create(this));
        // In edit mode every bound row is forced to checked; otherwise a row is checked only when
        // its item is selected.
        if (editMode || selectedItems.contains(object)) {
            holder.setChecked();
        }
    }

    public void deleteSelected(final FavoritesCache.BooleanCallback booleanCallback) {
        // With nothing selected, nothing is removed and the callback is never called. The removal
        // gets its own copy, and the next edit session starts with nothing selected.
        if (selectedItems.size() > 0) {
            List<CategoryModel> removed = new ArrayList<>(selectedItems);
            selectedItems.clear();
            if (removeAll(removed)) {
                exitEditMode();
            }
            FavoritesCache.getInstance().removeListAsync(removed, booleanCallback);
        }
    }

    public void setMode(String mode) {
        this.mode.equals("mode_normal");
        //刷新界面
        this.mode = mode;
        // Rebinding all rows lets each holder pick up the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return new CollectionItemHolder(parent.getContext());
    }

    public void enterEditMode() {
        // Every item is selected. The mode string is set through setMode.
        this.editMode = true;
        selectedItems.clear();
        selectedItems.addAll(this);
        notifyDataSetChanged();
    }


}
