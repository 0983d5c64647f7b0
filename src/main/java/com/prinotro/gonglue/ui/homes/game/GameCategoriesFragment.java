/*
 * Shows one game category as a pull-to-refresh list and lets the user switch category from a
 * popup. initView reads the category id and title from the arguments, builds the list adapter,
 * injects and attaches the presenter and starts a refresh; the presenter then calls back
 * onLoadStart and onDataLoaded. Pull-down, pull-up and the error view each ask the presenter for
 * page one or the next page of the current categoryId, which a popup pick can replace before
 * refreshing.
 */
package com.prinotro.gonglue.ui.homes.game;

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
import com.prinotro.gonglue.adapters.GameListAdapter;
import com.prinotro.gonglue.cache.CategoryCache;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.SystemUtils;

import java.util.List;

public class GameCategoriesFragment extends BasePullRecyclerFragment implements CategoriesContract.View
{
    /**
     * Filled by injection in initView; stays null when the fragment has no arguments, which
     * onRefresh and onDestroyView check.
     */
    CategoriesPresenter presenter;

    @BindView(R.id.list_container) ViewGroup mListContainer;

    @BindView(R.id.fragment_title) TextView  mTxtTitle;

    /**
     * Current category, set from the arguments and replaced when a popup entry is picked.
     */
    private String            categoryId;
    private GameListAdapter adapter;
    /**
     * Created on first open and dropped when the expander closes it, so the next open builds a new
     * one.
     */
    private ListPopupWindow   popupWindow;

    public static GameCategoriesFragment newInstance(CategoryModel category)
    {
        GameCategoriesFragment fragment = new GameCategoriesFragment();
        // A null category leaves the fragment without arguments, and initView then sets up
        // nothing.
        if (category != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("title", category.getCategoryTitle());
            bundle.putSerializable("id", category.id);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    final void onGameClicked(View v, CategoryModel game, int position)
    {
        openGameUrl(game);
    }

    private void openGameUrl(CategoryModel game)
    {
        SystemUtils.viewUrl(getContext(), game.url);
    }

    @Override public void onLoadStart()
    {
        // The full loading view only covers an empty list; a refresh over shown items keeps them
        // visible.
        if (adapter.isEmpty()) showLoading(R.id.pull_recycler_view);
    }

    @Override public void onDataLoaded(List<CategoryModel> data, boolean refresh)
    {
        if (data != null)
        {
            // A refresh replaces the list, while a load-more appends to it.
            if (refresh) adapter.clear();
            adapter.addAll(data);
            finishLoad(false, data.size() >= 20, ""); // a full page of 20 items means more may follow
            hideLoading();
        }
        else if (adapter.isEmpty())
        {
            // With nothing shown yet, a failure shows the error view. Otherwise the loaded items
            // stay and load-more stays on, so pulling up asks for the failed page again.
            showError(mListContainer);
        }
        else
        {
            hideLoading();
            finishLoad(false, true, "上拉加载更多");
        }
    }

    @OnClick void clickMoreExpander(final View anchorView)
    {
        final Context context = anchorView.getContext();
        // The expander's selected state records whether the popup is open, so each click toggles
        // it.
        final boolean open = !anchorView.isSelected();
        anchorView.setSelected(open);

        if (open)
        {
            CategoryAdapter adapter = new CategoryAdapter();
            // The list omits the category currently shown.
            adapter.setItems(CategoryCache.getGameCategoryCache().getCategoriesWithout(categoryId));

            if (popupWindow == null)
            {
                popupWindow = new ListPopupWindow(context);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_list_frame));
                popupWindow.setAdapter(adapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // The picked category is read back from the tag bindItem set on the row.
                        CategoryModel bean = (CategoryModel) view.getTag(R.id.tag_bean);
                        if (bean != null)
                        {
                            categoryId = bean.id;
                            mTxtTitle.setText(bean.typename);
                            popupWindow.dismiss();
                            // Switching category starts again from page one, and the old items are
                            // cleared when the result arrives.
                            onRefresh(null);
                        }
                    }
                });

                // Anchor, placement and modality are set only when the window is created; a reused
                // window keeps them.
                popupWindow.setAnchorView(anchorView);
                popupWindow.setDropDownGravity(Gravity.BOTTOM | Gravity.RIGHT);
                popupWindow.setHorizontalOffset(-10);
                popupWindow.setVerticalOffset(10);
                popupWindow.setModal(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override public void onDismiss()
                    {
                        // Dismissing by touching outside also clears the selected state, so the
                        // next click opens again.
                        anchorView.setSelected(false);
                    }
                });
            }
            else
            {
                // A window dismissed from outside is reused, so only its list is replaced.
                popupWindow.setAdapter(adapter);
            }
            // Content width is measured from the new items so the widest category name fits.
            popupWindow.setContentWidth(SystemUtils.getMaxItemWidth(context, adapter));
        }

        if (open)
        {
            popupWindow.show();
        }
        else
        {
            popupWindow.dismiss();
            // Dropping the window means a later open builds it again with the current anchor view.
            popupWindow = null;
        }
    }

    private class CategoryAdapter extends BaseListAdapter
    {
        @Override protected View createView(Context context, ViewGroup parent)
        {
            return createItemView(context, parent);
        }

        @Override protected void bindView(int position, View convertView, Object bean)
        {
            bindItem(position, (TextView) convertView, (CategoryModel) bean);
        }

        /**
         * Rows keep their category as a tag so the item click handler can read it without a
         * position lookup.
         */
        protected void bindItem(int index, TextView itemView, CategoryModel bean)
        {
            itemView.setText(bean.typename);
            itemView.setTag(R.id.tag_bean, bean);
        }

        protected TextView createItemView(Context context, ViewGroup parent)
        {
            return (TextView) LayoutInflater.from(context).inflate(R.layout.item_simple_txt, parent, false);
        }
    }

    @Override public int getContentViewId()
    {
        return R.layout.fragment_list;
    }

    @Override protected void initView(PullRecyclerView pullRecyclerView)
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // These keys are the ones newInstance wrote.
            categoryId = bundle.getString("id");
            mTxtTitle.setText(bundle.getString("title"));
            adapter = new GameListAdapter();
            adapter.setClickListener(GameClickListener.of(this));
            pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            pullRecyclerView.setAdapter(adapter);
            // Injection must come before attachView and loadGames, which use the presenter; the
            // adapter is made earlier because onLoadStart checks it.
            FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build().inject(this);

            presenter.attachView(this);
            presenter.loadGames(categoryId, true);
        }
    }

    /**
     * The presenter lets go of this fragment before the base class releases its views. Without
     * arguments no presenter was injected.
     */
    @Override public void onDestroyView()
    {
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    /**
     * A tap on the error view retries from page one.
     */
    @Override protected void onErrorClick(View view)
    {
        presenter.loadGames(categoryId, true);
    }

    @Override protected void onLoadMore(RecyclerView recyclerView)
    {
        // Asks the presenter for the page after the last one requested.
        presenter.loadGames(categoryId, false);
    }

    @Override protected void onRefresh(RecyclerView recyclerView)
    {
        // Without arguments no presenter exists, and the refresh does nothing.
        if (presenter != null) presenter.loadGames(categoryId, true);
    }
}
