/*
 * Binds AboutFragment's four view fields within a given root and clears them again. bindFields
 * runs the BaseFragment binding first, then finds each view by id and casts it into its field.
 * Every typed bind and createUnbinder overload casts to the fragment type and routes into
 * bindFields or newUnbinder, so calls made through the base class end up here.
 */
package com.prinotro.gonglue.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class AboutFragment$$ViewBinder<T extends AboutFragment> extends BaseFragment$$ViewBinder {
  public Unbinder bindFields(Finder finder, T target, Object source) {
    // The cast expects an AboutFragmentUnbinder, the type that this class's createUnbinder
    // override returns for the base binding.
    AboutFragment$$ViewBinder.AboutFragmentUnbinder unbinder = (AboutFragment$$ViewBinder.AboutFragmentUnbinder) super.bind(finder, target, source);

    View view;
    // The description string names the field, so a lookup or cast failure says which binding
    // broke.
    view = (View) finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtToolbarTitle'");
    target.mTxtToolbarTitle = (TextView) finder.castView(view, R.id.fragment_title, "field 'mTxtToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) finder.castView(view, R.id.title, "field 'mTxtTitle'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'mTxtContent'");
    target.mTxtContent = (TextView) finder.castView(view, R.id.content, "field 'mTxtContent'");
    view = (View) finder.findRequiredView(source, R.id.thumb, "field 'mImgThumb'");
    target.mImgThumb = (ImageView) finder.castView(view, R.id.thumb, "field 'mImgThumb'");
    return unbinder;
  }

  protected AboutFragmentUnbinder<T> newUnbinder(T target) {
    return new AboutFragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return bindFields(finder, (T) (AboutFragment) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFields(finder, (T) (AboutFragment) target, source);
  }

  @Override
  protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
    return newUnbinder((T) (AboutFragment) target);
  }

  protected static class AboutFragmentUnbinder<T extends AboutFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder {

    protected AboutFragmentUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then this fragment's four views are nulled so the
     * fragment stops referring to them.
     */
    protected void unbindFields(T target) {
      super.unbind(target);
      target.mTxtToolbarTitle = null;
      target.mTxtTitle = null;
      target.mTxtContent = null;
      target.mImgThumb = null;
    }

    /**
     * A base-class unbind call is redirected here so the subclass fields are cleared too.
     */
    @Override
    protected void unbind(BaseFragment target) {
      unbindFields((T) (AboutFragment) target);
    }
  }
}
