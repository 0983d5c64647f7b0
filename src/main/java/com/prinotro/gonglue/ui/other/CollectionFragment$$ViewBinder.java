/*
 * Binds CollectionFragment's title, delete bar and select-all views, and wires the select-all,
 * cancel and delete buttons to the fragment's handlers, after the base binder has bound the
 * pull-to-refresh views. The views that get click listeners are also kept on
 * CollectionFragmentUnbinder so that unbind can detach those listeners before it nulls the
 * fragment's fields.
 */
package com.prinotro.gonglue.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> extends BasePullRecyclerFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns CollectionFragmentUnbinder. super.bind
    // runs first so the base fields are bound before these.
    CollectionFragmentUnbinder unbinder = (CollectionFragmentUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing from the layout, so every view looked up here
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.fragment_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'selectAll'");
    target.mSelectAll = finder.castView(view, R.id.select_all, "field 'mSelectAll'");
    unbinder.selectAllView = view;
    // DebouncingOnClickListener drops further taps until it re-enables after the current one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_view, "field 'mDelView'");
    target.mDelView = finder.castView(view, R.id.delete_view, "field 'mDelView'");
    // Cancel and delete have no field on the fragment, so the unbinder's reference is the only way
    // unbind can reach these views to remove their listeners.
    view = finder.findRequiredView(source, R.id.cancel_del, "method 'cancleDel'");
    unbinder.cancelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleDel();
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'delete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    return unbinder;
  }

  @Override
  protected CollectionFragmentUnbinder<T> createUnbinder(T target) {
    return new CollectionFragmentUnbinder<>(target);
  }

  /**
   * Holds the three clickable views only for unbind. The delete bar has no listener, so it needs
   * no slot here.
   */
  protected static class CollectionFragmentUnbinder<T extends CollectionFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder<T> {
    View selectAllView;
    View cancelDelView;
    View deleteView;

    protected CollectionFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mTxtTitle = null;
      // Removing the listeners drops the anonymous listeners that capture target, so these views
      // no longer keep the fragment reachable.
      selectAllView.setOnClickListener(null);
      target.mSelectAll = null;
      target.mDelView = null;
      cancelDelView.setOnClickListener(null);
      deleteView.setOnClickListener(null);
    }
  }
}
