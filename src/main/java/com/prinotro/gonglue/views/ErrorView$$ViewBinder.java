/*
 * Binds ErrorView's reload button field to the view with id btn_reload in the inflated error
 * layout.
 */
package com.prinotro.gonglue.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class ErrorView$$ViewBinder<T extends ErrorView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ErrorViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing, and castView converts the found view to Button
    // for the field.
    target.mReloadButton = finder.castView(view = finder.findRequiredView(source, R.id.btn_reload, "field 'mReloadButton'"), R.id.btn_reload, "field 'mReloadButton'");
    return unbinder ;
  }
  protected ErrorViewUnbinder<T> createUnbinder(T target) {
    return new ErrorViewUnbinder<>(target);
  }

  protected static class ErrorViewUnbinder<T extends ErrorView> implements Unbinder {
    private T target;
    protected ErrorViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding only drops the target reference. The button field on the view keeps its value.
      target = null;
    }
  }

}
