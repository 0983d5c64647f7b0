/*
 * Binds RecommendTabFragment's tab radio group and view pager after the base fragment binder has
 * run, and its unbinder nulls both fields after the base unbind. Neither view gets a listener
 * here, so the unbinder keeps no view references of its own.
 */
package com.prinotro.gonglue.ui.recommends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;

public class RecommendTabFragment$$ViewBinder<T extends RecommendTabFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder returns a ViewUnbinder.
    ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabbar'");
    target.mTabbar = finder.castView(view, R.id.tabs, "field 'mTabbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  @Override
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends RecommendTabFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected ViewUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mTabbar = null;
      target.mViewPager = null;
    }
  }
}
