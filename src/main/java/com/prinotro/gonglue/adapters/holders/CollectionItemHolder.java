/*
 * Row view for a saved item with an optional checkbox. bind fills the text and thumbnail; for the
 * "mode_edit" mode string it shows the checkbox and sends its changes to the listener set through
 * setOnItemCheckListener, and for any other mode it hides and unchecks the box. setChecked lets
 * the adapter tick a row after binding.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.ImageLoader;

public class CollectionItemHolder extends RelativeLayout {
    @BindView(R.id.game_thumb)
    ImageView mImageThumb;

    @BindView(R.id.game_description)
    TextView mDescriptionText;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    /**
     * Read only when the checkbox changes, so it must be set before the box is toggled in edit
     * mode; CollectionAdapter sets it right after calling bind.
     */
    private OnItemCheckListener<CategoryModel> itemCheckListener; // callback

    public CollectionItemHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_collection, this);
        ButterKnife.bind(this);
    }

    public void bind(final CategoryModel model, String mode) {

        if (mode.equals("mode_edit")) {
            mCheckBox.setVisibility(VISIBLE);
            // A reused row drops its previous item's check without reporting it; the adapter
            // checks the box again for a selected item.
            mCheckBox.setOnCheckedChangeListener(null);
            mCheckBox.setChecked(false);

            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    itemCheckListener.onItemChecked(buttonView, model, isChecked);
                }
            });
        } else {
            mCheckBox.setChecked(false);
            mCheckBox.setVisibility(GONE);
        }
        mDescriptionText.setText(model.title);
        ImageLoader.loadImage(model.thumb, mImageThumb);
    }

    /**
     * In edit mode the box carries the listener installed by bind, so this also reports the item
     * as checked, not only shows it ticked.
     */
    public void setChecked() {
        mCheckBox.setChecked(true);
    }

    public void setOnItemCheckListener(OnItemCheckListener<CategoryModel> listener) {
        itemCheckListener = listener;
    }

    public interface OnItemCheckListener<T> {
        void onItemChecked(View view, T item, boolean checked);
    }
}
