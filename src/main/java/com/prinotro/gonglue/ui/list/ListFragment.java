/*
 * Shows one category's articles in a pull-to-refresh list and lets the user switch category from a
 * popup. Arguments from newInstance supply the category id and title. initView builds the adapter,
 * injects the presenter, attaches itself and asks for the first page. The presenter reports back
 * through onArticlesLoaded, which replaces or appends items and decides whether load-more stays
 * on. Refresh, load-more and error-retry each ask the presenter again with the current categoryId,
 * and picking a category in the popup changes categoryId and the title, then refreshes.
 */
package com.prinotro.gonglue.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mawmd.corelib.adapter.list.BaseListAdapter;
import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.ArticleListAdapter;
import com.prinotro.gonglue.cache.CategoryCache;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.SystemUtils;

import java.util.ArrayList;

public class ListFragment extends BasePullRecyclerFragment implements ListContract.ListView {
  @BindView(R.id.fragment_title) TextView mTxtTitle;
  @BindView(R.id.list_container) ViewGroup mListContainer;
  /**
   * Filled by ListFragmentMembersInjector during initView; stays null when the fragment has no
   * arguments.
   */
  ListPresenter presenter;

  /**
   * Current category: set from the arguments, then replaced on each popup pick so later loads use
   * it.
   */
  private String categoryId;
  private ArticleListAdapter adapter;
  private ListPopupWindow popupWindow;

  public static ListFragment newInstance(CategoryModel category) {
    ListFragment fragment = new ListFragment();
    // A null category leaves the fragment without arguments, so initView builds no adapter and
    // starts no load.
    if (category != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("title", category.getCategoryTitle());
      bundle.putSerializable("id", category.id);
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override public void showLoadingIfEmpty() {
    if (adapter.isEmpty()) {
      showLoading(R.id.list_container);
    }
  }

  @Override public void onArticlesLoaded(ArrayList<CategoryModel> articles, boolean refresh) {
    hideLoading();
    if (articles != null) {
      if (refresh) {
        // A refresh replaces the list; a load-more appends to it.
        adapter.clear();
      }
      adapter.addAll(articles);

      // fewer than 20 items means the last page was reached
      boolean hasMore = true;
      // A full page of 20 keeps hasMore true even if it was the last page; the next load-more then
      // returns 0 items, and 0 < 20 turns it off.
      if (articles.size() < 20) {
        hasMore = false;
      }
      finishLoad(false, hasMore, "");
    } else {
      // The error view replaces the list only when nothing is shown. Otherwise the items stay and
      // load-more stays on, so pulling up asks for the failed page again.
      if (adapter.isEmpty()) {
        showError(mListContainer);
      } else {
        boolean hasMore = true;
        finishLoad(false, hasMore, "上拉加载更多");
      }
    }
  }

  @OnClick(R.id.more_expander) void clickMoreExpander(View v) {
    final Context context = v.getContext();

    // The expander's selected state records whether the popup should be open, and each click flips
    // it.
    boolean selected = !v.isSelected();
    v.setSelected(selected);

    if (selected) { //show window
      CategoryPopupAdapter popupAdapter = new CategoryPopupAdapter();

      // Rebuilt on every opening so the list always leaves out the category shown at that moment.
      popupAdapter.setItems(CategoryCache.getInstance().getCategoriesWithout(categoryId));

      // The window and its listeners are made once and reused; later openings only swap in the new
      // adapter.
      if (popupWindow == null) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(
            context.getResources().getDrawable(R.drawable.popup_list_frame));

        popupWindow.setAdapter(popupAdapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The model is read from the tag that bindItem set on the row, not looked up by
            // position.
            CategoryModel model = (CategoryModel) view.getTag(R.id.tag_bean);
            if (model != null) {
              categoryId = model.id;

              //set title
              mTxtTitle.setText(model.typename);
              popupWindow.dismiss();
              // onRefresh reloads page 1 for the new categoryId.
              onRefresh(null);
            }
          }
        });

        popupWindow.setAnchorView(v);
        popupWindow.setDropDownGravity(Gravity.BOTTOM | Gravity.RIGHT);
        popupWindow.setHorizontalOffset(-10);
        popupWindow.setVerticalOffset(10);
        popupWindow.setModal(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override public void onDismiss() {
            // Unselects the expander when the popup closes other than through this click, so the
            // next click opens it again.
            v.setSelected(false);
          }
        });
      } else {
        popupWindow.setAdapter(popupAdapter);
      }

      popupWindow.setContentWidth(SystemUtils.getMaxItemWidth(context, popupAdapter));
    }

    if (selected) {
      popupWindow.show();
    } else {
      // Closing with a second click also drops the window, so the next opening builds a new one.
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  /**
   * Popup rows are plain TextViews that carry their CategoryModel in the tag_bean tag for the
   * item-click listener.
   */
  private class CategoryPopupAdapter extends BaseListAdapter {

    @Override protected View createView(Context context, ViewGroup parent) {
      return createItemView(context, parent);
    }

    @Override protected void bindView(int position, View itemView, Object bean) {
      bindItem(position, (TextView) itemView, ((CategoryModel) bean));
    }

    protected void bindItem(int position, TextView item, CategoryModel data) {
      item.setText(data.typename);
      item.setTag(R.id.tag_bean, data);
    }

    protected TextView createItemView(Context context, ViewGroup parent) {
      return (TextView) LayoutInflater.from(context)
          .inflate(R.layout.item_simple_txt, parent, false);
    }
  }

  @Override public int getContentViewId() {
    return R.layout.fragment_list;
  }

  @Override protected void initView(PullRecyclerView pullRecyclerView) {
    // Everything below depends on arguments; without them no adapter or presenter exists.
    Bundle arguments = getArguments();
    if (arguments != null) {
      categoryId = arguments.getString("id");
      mTxtTitle.setText(arguments.getString("title"));

      adapter = new ArticleListAdapter();
      adapter.setClickListener(CategoryClickListener.create(this));

      pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      pullRecyclerView.setAdapter(adapter);

      // Injection must come before attachView and loadArticles, which use the injected presenter.
      FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build().inject(this);

      // The view is attached before loading because loadArticles calls back into it at once
      // through showLoadingIfEmpty.
      presenter.attachView(this);
      presenter.loadArticles(categoryId, true);
    }
  }

  /**
   * Clears the presenter's view reference when the view hierarchy goes away. Without arguments no
   * presenter was injected.
   */
  @Override public void onDestroyView() {
    if (presenter != null) presenter.detachView();
    super.onDestroyView();
  }

  final void onCategoryClick(View v, CategoryModel model, int position) {
    openDetail(model);
  }

  private void openDetail(CategoryModel model) {
    start(DetailFragment.newInstance(model));
  }

  @Override protected void onErrorClick(View v) {
    // Retry reloads from page 1, because the error view appears only when the list was empty.
    presenter.loadArticles(categoryId, true);
  }

  @Override protected void onLoadMore(RecyclerView rv) {
    // Asks for the next page; the presenter advances its own page counter.
    presenter.loadArticles(categoryId, false);
  }

  @Override protected void onRefresh(RecyclerView rv) {
    if (presenter != null) presenter.loadArticles(categoryId, true);
  }
}
