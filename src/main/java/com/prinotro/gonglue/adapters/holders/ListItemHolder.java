/*
 * List row view: the constructor inflates item_list and binds the thumbnail, description and
 * title, and bind fills the two texts from the model and loads its thumbnail with
 * ImageLoader.loadImage.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.ImageLoader;

public class ListItemHolder extends RelativeLayout {


    @BindView(R.id.game_thumb)
    ImageView mImageThumb;

    @BindView(R.id.game_description)
    TextView mDescriptionText;

    @BindView(R.id.game_title)
    TextView mTitleText;

    public ListItemHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_list, this);
        // Uses the same view ids as GameListItemHolder but inflates a different layout, item_list;
        // binding has to follow the inflation.
        ButterKnife.bind(this);
    }

    public void bind(CategoryModel object) {
        // The raw title field is shown here, not getCategoryTitle().
        mTitleText.setText(object.title);
        mDescriptionText.setText(object.description);
        // This uses loadImage, while GameListItemHolder uses loadCircleImage for the same id.
        ImageLoader.loadImage(object.thumb, mImageThumb);
    }

}
