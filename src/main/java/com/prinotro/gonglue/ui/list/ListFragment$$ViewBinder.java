/*
 * Binds ListFragment's title text, list container and more-expander click handler to views found
 * in the source, on top of the bindings the pull-recycler base binder makes. All three bind
 * overloads route to bindFragment, which calls the superclass bind first and then adds this
 * class's views. Both createUnbinder overloads are overridden to build a ListFragmentUnbinder.
 * That unbinder keeps the expander view, so unbinding can remove its click listener after nulling
 * the two fields.
 */
package com.prinotro.gonglue.ui.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

public class ListFragment$$ViewBinder<T extends ListFragment> extends BasePullRecyclerFragment$$ViewBinder {

  @Override
  public Unbinder bind(Finder finder, BaseFragment fragment, Object source) {
    return bindFragment(finder, (T) fragment, source);
  }

  @Override
  public Unbinder bind(Finder finder, BasePullRecyclerFragment fragment, Object source) {
    return bindFragment(finder, (T) fragment, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (T) target, source);
  }

  public Unbinder bindFragment(Finder finder, final T target, Object source) {
    // Cast to ListFragmentUnbinder so the expander view can be stored on it; createUnbinder below
    // produces that type.
    ListFragmentUnbinder<T> unbinder = (ListFragmentUnbinder<T>)super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from the layout, and the string names the field
    // in that failure message.
    view = finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.fragment_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.list_container, "field 'mListContainer'");
    target.mListContainer = finder.castView(view, R.id.list_container, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.more_expander, "method 'clickMoreExpander'");
    unbinder.moreExpanderView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it just handled, so a
    // quick double tap toggles the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMoreExpander(v);
      }
    });

    return unbinder;
  }

  protected ListFragmentUnbinder<T> createFragmentUnbinder(T fragment) {
    return new ListFragmentUnbinder<T>(fragment);
  }

  protected static class ListFragmentUnbinder<T extends ListFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder {
    View moreExpanderView;

    protected ListFragmentUnbinder(T fragment) {
      super(fragment);
    }

    protected void unbindFields(T fragment) {
      super.unbind(fragment);
      fragment.mTxtTitle = null;
      fragment.mListContainer = null;
      // Clearing the listener drops the anonymous listener's reference to the fragment.
      this.moreExpanderView.setOnClickListener(null);
    }

    @Override
    protected void unbind(BaseFragment fragment) {
      unbindFields((T) fragment);
    }

    @Override
    protected void unbind(BasePullRecyclerFragment fragment) {
      unbindFields((T) fragment);
    }
  }

  @Override
  protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment fragment) {
    // Both createUnbinder overloads return a ListFragmentUnbinder, which is the type the cast in
    // bindFragment expects.
    return createFragmentUnbinder((T) fragment);
  }

  @Override
  protected BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder createUnbinder(BasePullRecyclerFragment fragment) {
    return createFragmentUnbinder((T) fragment);
  }
}
