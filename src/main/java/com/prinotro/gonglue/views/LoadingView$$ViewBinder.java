/*
 * Binds LoadingView's loadingView field to the FrameLayout with id loading_rl in the inflated
 * loading layout.
 */
package com.prinotro.gonglue.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class LoadingView$$ViewBinder<T extends LoadingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LoadingViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if loading_rl is missing, and castView gives the FrameLayout type
    // the field needs.
    target.loadingView = finder.castView(view = finder.findRequiredView(source, R.id.loading_rl, "field 'loadingView'"), R.id.loading_rl, "field 'loadingView'");
    return unbinder ;
  }
  protected LoadingViewUnbinder<T> createUnbinder(T target) {
    return new LoadingViewUnbinder<>(target);
  }

  protected static class LoadingViewUnbinder<T extends LoadingView> implements Unbinder {
    private T target;
    protected LoadingViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding only clears the target reference.
      target = null;
    }
  }

}
