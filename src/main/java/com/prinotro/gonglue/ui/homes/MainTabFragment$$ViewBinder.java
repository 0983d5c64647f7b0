/*
 * Binds a MainTabFragment's tab bar, title, three tab buttons and more button after the base
 * binding, and undoes it later. bindFragment runs the base bind, takes its result as a
 * ViewUnbinder, fills the two target fields, and wires each tab's check changes to onChangeTab and
 * the more button's clicks to clickMore. The ViewUnbinder keeps the four button views so
 * releaseViews can detach their listeners and clear the fields. bind and createUnbinder route the
 * base class's hooks to bindFragment and newUnbinder.
 */
package com.prinotro.gonglue.ui.homes;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;

public class MainTabFragment$$ViewBinder<T extends MainTabFragment> extends BaseFragment$$ViewBinder<T> {
  protected MainTabFragment$$ViewBinder.ViewUnbinder<T> newUnbinder(T target)
  {
    return new MainTabFragment$$ViewBinder.ViewUnbinder(target);
  }

  public Unbinder bindFragment(Finder finder, final T target, Object source)
  {
    // super.bind is called directly because this class's bind would re-enter bindFragment. The
    // cast throws ClassCastException unless the base returns a ViewUnbinder.
    MainTabFragment$$ViewBinder.ViewUnbinder unbinder = (MainTabFragment$$ViewBinder.ViewUnbinder)super.bind(finder, target, source);
    // The id and field description are passed along so that a missing view, or one of the wrong
    // type, can be named in the error that is thrown.
    target.mTabBar = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.tab_bar, "field 'mTabBar'"), R.id.tab_bar, "field 'mTabBar'"));
    target.mToolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'mToolbarTitle'"), R.id.title, "field 'mToolbarTitle'"));
    // Each tab view is kept on the unbinder so its listener can be removed later. The cast below
    // requires the layout to give each tab id a CompoundButton.
    unbinder.mainTabButton = (View)finder.findRequiredView(source, R.id.tab_main, "method 'onChangeTab'");
    ((CompoundButton)unbinder.mainTabButton).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        target.onChangeTab(button, isChecked);
      }
    });
    unbinder.recommendTabButton = (View)finder.findRequiredView(source, R.id.tab_recommend, "method 'onChangeTab'");
    ((CompoundButton)unbinder.recommendTabButton).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        target.onChangeTab(button, isChecked);
      }
    });
    unbinder.completeTabButton = (View)finder.findRequiredView(source, R.id.tab_complete, "method 'onChangeTab'");
    ((CompoundButton)unbinder.completeTabButton).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        target.onChangeTab(button, isChecked);
      }
    });
    unbinder.moreButton = (View)finder.findRequiredView(source, R.id.toolbar_more, "method 'clickMore'");
    // The debouncing listener calls doClick instead of onClick and ignores clicks that arrive in
    // quick succession, so clickMore runs once per burst.
    unbinder.moreButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.clickMore();
      }
    });
    return unbinder;
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return bindFragment(finder, target, source);
  }

  @Override
  protected BaseFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target)
  {
    return newUnbinder(target);
  }

  protected static class ViewUnbinder<T extends MainTabFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T>
  {
    View completeTabButton;
    View mainTabButton;
    View moreButton;
    View recommendTabButton;

    protected ViewUnbinder(T target)
    {
      super(target);
    }

    protected void releaseViews(T target)
    {
      // Base unbinding runs first. This class then clears the fields and listeners that
      // bindFragment set.
      super.unbind(target);
      target.mTabBar = null;
      target.mToolbarTitle = null;
      ((CompoundButton)this.mainTabButton).setOnCheckedChangeListener(null);
      ((CompoundButton)this.recommendTabButton).setOnCheckedChangeListener(null);
      ((CompoundButton)this.completeTabButton).setOnCheckedChangeListener(null);
      // The anonymous listeners capture target, so removing them stops the views from keeping the
      // fragment reachable after unbinding.
      this.moreButton.setOnClickListener(null);
    }

    @Override
    protected void unbind(T target)
    {
      // The base unbind hook leads here, so all release work stays in releaseViews.
      releaseViews(target);
    }
  }
}
