/*
 * Shows one ranked entry as a RelativeLayout that inflates item_rank into itself and binds its
 * four views at construction. bindData then fills the rank badge, title, description and square
 * thumbnail from a CategoryModel and the entry's list position.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.utils.ImageLoader;

public class RankHolder extends RelativeLayout {

  @BindView(R.id.game_icon)
  ImageView mIconView;

  @BindView(R.id.game_rank)
  ImageView mRankIcon;

  @BindView(R.id.game_title)
  TextView mTitleText;

  @BindView(R.id.game_description)
  TextView mDescriptionText;

  public RankHolder(Context context) {
    super(context);
    LayoutInflater.from(context)
        .inflate(R.layout.item_rank, this);
    // Binding has to follow the inflate call, since the ids are looked up among this view's
    // children.
    ButterKnife.bind(this);
  }

  // Shows the drawable "rank_<index>" for the first ranks, hides the icon otherwise
  private void updateRankIcon(int index) {
    Resources resources = getResources();
    try {
      // Any index up to 9 takes this branch, including 0 and negative values. Index 3 asks for
      // rank_3, while index 10 hides the badge.
      if (index <= 9) {
        mRankIcon.setVisibility(VISIBLE);
        String pkgName =
            getContext().getPackageName();
        int resId =
            resources.getIdentifier("rank_" + index, "drawable", pkgName);
        // getIdentifier yields 0 when no drawable has that name, and getDrawable(0) throws, which
        // the catch below turns into a hidden badge.
        Drawable icon = resources.getDrawable(resId);
        mRankIcon.setImageDrawable(icon);
      } else {
        mRankIcon.setVisibility(GONE);
      }
    } catch (Exception e) {
      mRankIcon.setVisibility(GONE);
    }
  }

  public void bindData(CategoryModel model, int index) {
    updateRankIcon(index);
    mTitleText.setText(model.title);
    mDescriptionText.setText(model.description);
    ImageLoader.loadSquareImage(model.thumb, mIconView);
  }
}
