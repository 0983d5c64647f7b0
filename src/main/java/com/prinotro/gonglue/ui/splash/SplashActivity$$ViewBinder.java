/*
 * Binds the four Butter Knife fields of a SplashActivity to views from its layout. bind delegates
 * to bindViews, which looks up each id in source through the Finder, casts the view to the field's
 * type and assigns it, then returns an unbinder created before any lookup. findRequiredView fails
 * on a missing id, and the field description string names the field in that error.
 */
package com.prinotro.gonglue.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  public Unbinder bindViews(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.game_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.game_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.game_description, "field 'mTxtDescription'");
    target.mTxtDescription = finder.castView(view, R.id.game_description, "field 'mTxtDescription'");
    view = finder.findRequiredView(source, R.id.splashScreen, "field 'mImgSplashScreen'");
    target.mImgSplashScreen = finder.castView(view, R.id.splashScreen, "field 'mImgSplashScreen'");
    view = finder.findRequiredView(source, R.id.game_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.game_icon, "field 'mImgIcon'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  protected static class ActivityUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only this unbinder's own reference is cleared; the activity's view fields keep their
      // values.
      target = null;
    }

  }
}
