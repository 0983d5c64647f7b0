/*
 * Shows one recommended entry as a RelativeLayout that inflates item_recommend into itself and
 * then binds its five views. Unlike RankHolder it has no method to fill them; the fields are
 * package-private and are left empty here.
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

public class RecommendHolder extends RelativeLayout{

    @BindView(R.id.game_thumb)
    ImageView mImageThumb;

    @BindView(R.id.game_name)
    TextView mNameText;

    @BindView(R.id.game_size)
    TextView mSizeText;

    @BindView(R.id.game_description)
    TextView mDescriptionText;

    @BindView(R.id.down_btn)
    TextView mDownBtn;

    public RecommendHolder(Context context) {
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.item_recommend, this);
        ButterKnife.bind(this);
    }
}
