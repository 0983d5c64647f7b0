/*
 * Binds GameListItemHolder's thumbnail, description and title fields from R.id.game_thumb,
 * R.id.game_description and R.id.game_title in the given source. It returns an unbinder that holds
 * the target.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class GameListItemHolder$$ViewBinder<T extends GameListItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup must succeed and match the field's type; otherwise binding stops with the quoted
    // field description in the error.
    view = finder.castView((View) finder.findRequiredView(source, R.id.game_thumb, "field 'mImageThumb'"), R.id.game_thumb, "field 'mImageThumb'");
    target.mImageThumb = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.game_description, "field 'mDescriptionText'"), R.id.game_description, "field 'mDescriptionText'");
    target.mDescriptionText = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.game_title, "field 'mTitleText'"), R.id.game_title, "field 'mTitleText'");
    target.mTitleText = (TextView) view;
    return unbinder;
  }

  protected GameListItemUnbinder<T> createUnbinder(T target) {
    return new GameListItemUnbinder<T>(target);
  }

  protected static class GameListItemUnbinder<T extends GameListItemHolder> implements Unbinder {
    private T holder;

    protected GameListItemUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public void unbind() {
      // Only this reference is released; the holder's fields are left as they are.
      holder = null;
    }
  }
}
