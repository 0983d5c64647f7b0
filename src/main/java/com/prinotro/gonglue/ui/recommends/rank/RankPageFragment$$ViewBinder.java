/*
 * Butter Knife binding for RankPageFragment. The pull-recycler superclass binds its own views
 * first; then the title bar is looked up and stored in mTitleBar. On unbind, that field is cleared
 * after the superclass unbinds. Every bind overload funnels into bindViews, and both
 * createUnbinder hooks return a RankPageUnbinder through newUnbinder.
 */
package com.prinotro.gonglue.ui.recommends.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

public class RankPageFragment$$ViewBinder<T extends RankPageFragment> extends BasePullRecyclerFragment$$ViewBinder {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    // The cast holds only when the superclass built its unbinder through the createUnbinder
    // overrides below; any other unbinder type throws ClassCastException.
    RankPageUnbinder<T> unbinder = (RankPageUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView fails when the layout lacks R.id.title_bar, and the quoted field name goes
    // into that error.
    View view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = view;
    return unbinder;
  }

  protected RankPageUnbinder<T> newUnbinder(T target) {
    return new RankPageUnbinder<>(target);
  }

  // Untyped entry points forward to the typed implementations above.
  @Override public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    // The cast to RankPageFragment throws ClassCastException for any other target; the cast to T
    // is unchecked.
    return bindViews(finder, (T) (RankPageFragment) target, source);
  }

  @Override public Unbinder bind(Finder finder, BasePullRecyclerFragment target, Object source) {
    return bindViews(finder, (T) (RankPageFragment) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T) (RankPageFragment) target, source);
  }

  @Override protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
    return newUnbinder((T) target);
  }

  @Override protected BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder createUnbinder(BasePullRecyclerFragment target) {
    return newUnbinder((T) target);
  }

  protected static class RankPageUnbinder<T extends RankPageFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder {

    protected RankPageUnbinder(T target) {
      super(target);
    }

    protected void unbindViews(T target) {
      super.unbind(target);
      // Cleared after the superclass unbind so the fragment keeps no reference to the destroyed
      // view.
      target.mTitleBar = null;
    }

    @Override protected void unbind(BaseFragment target) {
      unbindViews((T) (RankPageFragment) target);
    }

    @Override protected void unbind(BasePullRecyclerFragment target) {
      unbindViews((T) (RankPageFragment) target);
    }
  }
}
