/*
 * Binds CategoryHolder's two view fields by looking up R.id.title and R.id.icon in the given
 * source and casting them. It returns an unbinder that only holds a reference to the holder.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class CategoryHolder$$ViewBinder<T extends CategoryHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent, and castView fails when the view is not of the expected type.
    view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTxtTitle'"), R.id.title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'mIconThumb'"), R.id.icon, "field 'mIconThumb'");
    target.mIconThumb = (ImageView) view;
    return unbinder;
  }

  protected CategoryUnbinder<T> createUnbinder(T target) {
    return new CategoryUnbinder<T>(target);
  }

  protected static class CategoryUnbinder<T extends CategoryHolder> implements Unbinder {
    private T holder;

    protected CategoryUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public void unbind() {
      holder = null;
    }
  }
}
