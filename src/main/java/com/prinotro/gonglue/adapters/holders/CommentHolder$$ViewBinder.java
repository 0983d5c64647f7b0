/*
 * Binds CommentHolder's three text fields from R.id.tv_comment, R.id.time and R.id.name in the
 * given source. Each is a required view cast to TextView, and the returned unbinder keeps the
 * holder.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view that is not a TextView, stops binding here with the quoted field
    // description in the error.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'mComment'"), R.id.tv_comment, "field 'mComment'");
    target.mComment = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mName = (TextView) view;
    return unbinder;
  }

  protected CommentUnbinder<T> createUnbinder(T target) {
    return new CommentUnbinder<T>(target);
  }

  protected static class CommentUnbinder<T extends CommentHolder> implements Unbinder {
    private T holder;

    protected CommentUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public void unbind() {
      // Only this reference is cleared; the TextView fields on the holder stay set.
      holder = null;
    }
  }
}
