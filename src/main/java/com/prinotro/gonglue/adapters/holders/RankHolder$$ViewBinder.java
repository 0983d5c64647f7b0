/*
 * Fills the four view fields of a RankHolder from its inflated layout. bind is the untyped entry
 * point: it casts the target to T and hands over to bindViews. bindViews looks up each id in
 * source through the Finder, casts the found view to ImageView or TextView and stores it on the
 * holder. The returned unbinder only forgets its own reference to the holder, so the holder's view
 * fields keep their views.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class RankHolder$$ViewBinder<T extends RankHolder>
    implements ViewBinder {

  public Unbinder bindViews(Finder finder,
      T target, Object source) {
    RankViewUnbinder<T> unbinders = createUnbinder(target);

    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // field name is what appears in that error message.
    target.mRankIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_rank, "field 'mRankIcon'"),
        R.id.game_rank, "field 'mRankIcon'");
    target.mIconView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_icon, "field 'mIconView'"),
        R.id.game_icon, "field 'mIconView'");
    target.mTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_title, "field 'mTitleText'"),
        R.id.game_title, "field 'mTitleText'");
    target.mDescriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_description,
        "field 'mDescriptionText'"), R.id.game_description, "field 'mDescriptionText'");

    return unbinders;
  }


  protected RankViewUnbinder<T> createUnbinder(T target) {
    return new RankViewUnbinder<>(target);
  }

  protected static class RankViewUnbinder<T extends RankHolder>
      implements Unbinder {
    private T target;


    protected RankViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }

  @Override
  public Unbinder bind( Finder finder,
      Object target, Object source) {
    return bindViews(finder, (T)target, source);
  }
}
