/*
 * Fills CollectionItemHolder's checkbox, thumbnail and description fields from R.id.checkbox,
 * R.id.game_thumb and R.id.game_description in the given source. It then returns an unbinder that
 * holds the target.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class CollectionItemHolder$$ViewBinder<T extends CollectionItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a missing id, or a view of another type, stops binding with the
    // quoted field description in the error.
    view = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'"), R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.game_thumb, "field 'mImageThumb'"), R.id.game_thumb, "field 'mImageThumb'");
    target.mImageThumb = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.game_description, "field 'mDescriptionText'"), R.id.game_description, "field 'mDescriptionText'");
    target.mDescriptionText = (TextView) view;
    return unbinder;
  }

  protected CollectionItemUnbinder<T> createUnbinder(T target) {
    return new CollectionItemUnbinder<T>(target);
  }

  protected static class CollectionItemUnbinder<T extends CollectionItemHolder> implements Unbinder {
    private T holder;

    protected CollectionItemUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public void unbind() {
      // Unbinding only drops this reference; the holder's view fields keep their values.
      holder = null;
    }
  }
}
