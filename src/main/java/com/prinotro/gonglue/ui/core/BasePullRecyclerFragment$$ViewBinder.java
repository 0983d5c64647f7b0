/*
 * ButterKnife binder for BasePullRecyclerFragment. bind runs the base binding first, then finds
 * the pull list view and sets it on the fragment. The unbinder it returns clears the base fields
 * first and then the pull list field.
 */
package com.prinotro.gonglue.ui.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;

/**
 * Binds the pull list on top of the base fragment's back button.
 */
public class BasePullRecyclerFragment$$ViewBinder<T extends BasePullRecyclerFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder below, or a subclass's override, builds the unbinder.
    PullRecyclerFragmentUnbinder<T> unbinder = (PullRecyclerFragmentUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView throws when the layout has no pull_recycler_view; the string names the
    // field in that error.
    View view = finder.findRequiredView(source, R.id.pull_recycler_view, "field 'mPullRecyclerView'");
    target.mPullRecyclerView = finder.castView(view, R.id.pull_recycler_view, "field 'mPullRecyclerView'");
    return unbinder;
  }

  @Override
  protected PullRecyclerFragmentUnbinder<T> createUnbinder(T target) {
    // The base bind creates its unbinder through this method, so overriding it makes bind return
    // the subclass unbinder.
    return new PullRecyclerFragmentUnbinder<>(target);
  }

  public static class PullRecyclerFragmentUnbinder<T extends BasePullRecyclerFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected PullRecyclerFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first and the pull list last, in the same order that bind sets
      // them.
      super.unbind(target);
      target.mPullRecyclerView = null;
    }
  }
}
