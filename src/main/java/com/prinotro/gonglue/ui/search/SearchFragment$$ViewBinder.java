/*
 * Binds SearchFragment's title, search box, hot-word and result containers, result tip and the
 * cancel and search buttons by layout id, on top of the bindings made by the parent pull-recycler
 * binder. The cancel and search views get click listeners that call the fragment's handlers. The
 * unbinder returned by bind keeps those two views so that unbind can remove their listeners and
 * null every field this class set. Together with the parent's unbind, this undoes everything bind
 * did.
 */
package com.prinotro.gonglue.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mawmd.corelib.widgets.FlowLayout;
import com.prinotro.gonglue.R;

public class SearchFragment$$ViewBinder<T extends com.prinotro.gonglue.ui.search.SearchFragment> extends com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder is overridden below to return an InnerUnbinder, and
    // the parent bind obtains its unbinder from that method.
    InnerUnbinder unbinder = (InnerUnbinder)super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field in that error; castView fails in the same way on a wrong view type.
    view = (View)finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) finder.castView(view, R.id.fragment_title, "field 'mTxtTitle'");
    view = (View)finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View)finder.findRequiredView(source, R.id.hotword_view, "field 'mHotWordView'");
    target.mHotWordView = (FlowLayout) finder.castView(view, R.id.hotword_view, "field 'mHotWordView'");
    view = (View)finder.findRequiredView(source, R.id.search_hot_view, "field 'mSearchHotView'");
    target.mSearchHotView = (LinearLayout) finder.castView(view, R.id.search_hot_view, "field 'mSearchHotView'");
    view = (View)finder.findRequiredView(source, R.id.search_result_view, "field 'mSearchResultView'");
    target.mSearchResultView = (LinearLayout) finder.castView(view, R.id.search_result_view, "field 'mSearchResultView'");
    // The cancel view is both a field and a click target, so it is kept in the unbinder, where
    // unbind can clear its listener.
    view = (View)finder.findRequiredView(source, R.id.cancle_search, "field 'mCancleSearchView' and method 'onClickCancle'");
    target.mCancleSearchView = (TextView) finder.castView(view, R.id.cancle_search, "field 'mCancleSearchView'");
    unbinder.cancleSearchView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so one tap
    // on cancel runs onClickCancle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancle();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.keyword_rusult_tip, "field 'mResultSearchTip'");
    target.mResultSearchTip = (TextView) finder.castView(view, R.id.keyword_rusult_tip, "field 'mResultSearchTip'");
    // The search button is bound only for its click and gets no field in the fragment, but it is
    // still kept in the unbinder for unbind.
    view = (View)finder.findRequiredView(source, R.id.search_btn, "method 'onClickSearch'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(final T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the two views that got listeners, because the fragment has no field for the search
   * button.
   */
  protected static class InnerUnbinder<T extends com.prinotro.gonglue.ui.search.SearchFragment> extends com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder<T> {
    View cancleSearchView,searchButtonView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      super.unbind(target);
      target.mTxtTitle = null;
      target.mEditSearch = null;
      target.mHotWordView = null;
      target.mSearchHotView = null;
      target.mSearchResultView = null;
      cancleSearchView.setOnClickListener(null);
      target.mCancleSearchView = null;
      target.mResultSearchTip = null;
      searchButtonView.setOnClickListener(null);
    }
  }
}
