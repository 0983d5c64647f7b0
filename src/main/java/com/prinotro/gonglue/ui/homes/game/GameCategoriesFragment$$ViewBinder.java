/*
 * Binds and releases the game categories fragment's title text, list container and more-expander
 * click on top of what the pull-recycler base binder handles. Every bind overload routes to
 * bindViews and every createUnbinder routes to newUnbinder, so whichever base entry point runs,
 * the unbinder is this file's ViewUnbinder, which remembers the expander view so its listener can
 * be cleared later.
 */
package com.prinotro.gonglue.ui.homes.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

public class GameCategoriesFragment$$ViewBinder<T extends GameCategoriesFragment> extends BasePullRecyclerFragment$$ViewBinder
{
  public Unbinder bindViews(Finder finder, final T target, Object source)
  {
    // The cast assumes the base bind obtains its unbinder from createUnbinder, which here always
    // yields a ViewUnbinder.
    ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field or method description when the id is absent
    // from the layout.
    target.mTxtTitle = (TextView) finder.castView(view = (View) finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'"), R.id.fragment_title, "field 'mTxtTitle'");
    target.mListContainer = (ViewGroup) finder.castView(view = (View) finder.findRequiredView(source, R.id.list_container, "field 'mListContainer'"), R.id.list_container, "field 'mListContainer'");
    // The expander is kept on the unbinder so unbindViews can detach the click listener set below.
    unbinder.moreExpander = view = (View) finder.findRequiredView(source, R.id.more_expander, "method 'clickMoreExpander'");
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the popup once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickMoreExpander(v);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> newUnbinder(T target)
  {
    return new ViewUnbinder(target);
  }

  @Override public Unbinder bind(Finder finder, BaseFragment target, Object source)
  {
    return bindViews(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, BasePullRecyclerFragment target, Object source)
  {
    return bindViews(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source)
  {
    return bindViews(finder, (T) target, source);
  }

  @Override protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target)
  {
    return newUnbinder((T) target);
  }

  @Override protected BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder createUnbinder(BasePullRecyclerFragment target)
  {
    return newUnbinder((T) target);
  }

  protected static class ViewUnbinder<T extends GameCategoriesFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder
  {
    View moreExpander;

    protected ViewUnbinder(T target)
    {
      super(target);
    }

    protected void unbindViews(T target)
    {
      // Base views are released first, then this fragment's own fields are nulled and the listener
      // cleared so the view no longer references the fragment.
      super.unbind(target);

      target.mTxtTitle = null;
      target.mListContainer = null;

      moreExpander.setOnClickListener(null);
    }

    @Override protected void unbind(BaseFragment target)
    {
      unbindViews((T) target);
    }

    @Override protected void unbind(BasePullRecyclerFragment target)
    {
      unbindViews((T) target);
    }
  }
}
