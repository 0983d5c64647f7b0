/*
 * Row view for a category. The constructor inflates item_category into this FrameLayout and binds
 * the title and icon fields; bind shows the model's category title and loads its thumbnail as a
 * square image.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.ImageLoader;

public class CategoryHolder extends FrameLayout {

    @BindView(R.id.icon)
    ImageView mIconThumb;

    @BindView(R.id.title)
    TextView mTxtTitle;

    public CategoryHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_category, this);
        // Binding must follow inflation, since the ids are looked up among the child views just
        // added.
        ButterKnife.bind(this);
    }

    public void bind(CategoryModel model) {
        mTxtTitle.setText(model.getCategoryTitle());

        ImageLoader.loadSquareImage(model.thumb, mIconThumb);
    }
}
