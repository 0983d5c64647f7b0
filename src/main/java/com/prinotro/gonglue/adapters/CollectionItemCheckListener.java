/*
 * Passes CollectionItemHolder's check callback on to the wrapped CollectionAdapter. It sits in the
 * adapter's package because the adapter's onItemChecked is package-private.
 */
package com.prinotro.gonglue.adapters;

import android.view.View;

import com.prinotro.gonglue.adapters.holders.CollectionItemHolder;
import com.prinotro.gonglue.models.CategoryModel;

final class CollectionItemCheckListener implements CollectionItemHolder.OnItemCheckListener {
    private final CollectionAdapter adapter;

    private CollectionItemCheckListener(CollectionAdapter adapter) {
        this.adapter = adapter;
    }

    public static CollectionItemHolder.OnItemCheckListener create(CollectionAdapter adapter) {
        return new CollectionItemCheckListener(adapter);
    }

    @Override
    public void onItemChecked(View view, Object item, boolean checked) {
        // The raw interface hands the item over as Object, so anything but a CategoryModel throws
        // ClassCastException here.
        adapter.onItemChecked(view, (CategoryModel) item, checked);
    }
}
