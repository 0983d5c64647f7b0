/*
 * Lists the user's saved articles from the favourites cache in a pull-to-refresh list, with an
 * edit mode for deleting them. Item taps open the article detail, and a long press shows the
 * delete bar and switches the adapter into edit mode. The bar's buttons then cancel, select or
 * delete. Deletion goes through the adapter, which reports back by callback. On success the bar is
 * hidden, and a list that is now empty falls back to the empty state. The EventBus subscription
 * lasts from initView to onDestroyView.
 */
package com.prinotro.gonglue.ui.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CollectionAdapter;
import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Shows the favourites held in FavoritesCache. A long press enters edit mode, which reveals the
 * delete bar and select-all button. The list is rebuilt from the cache on init, on refresh and on
 * every resume, and whenever an article detail posts that the favourites changed.
 */
public class CollectionFragment extends BasePullRecyclerFragment {
    private CollectionAdapter adapter;
    @BindView(R.id.delete_view)
    LinearLayout mDelView;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.fragment_title)
    TextView mTxtTitle;

    /**
     * 加载收藏内容
     */
    private void loadFavorites() {
        // Clearing first makes each reload replace the rows instead of appending to them, so
        // calling this from init, refresh, resume and events never duplicates entries.
        adapter.clear();
        ArrayList<CategoryModel> list = FavoritesCache.getInstance().getCategories();
        adapter.setItems(list);
        // An empty cache shows the "暂无收藏" empty state and switches pull-to-refresh off; a
        // cache with items switches it on again.
        if (adapter.getItemCount() == 0) {
            finishLoad(true, false, "暂无收藏");
            getPullRecyclerView().setRefreshEnabled(false);
        } else {
            finishLoad(false, false, "");
            getPullRecyclerView().setRefreshEnabled(true);
        }
    }

    final void onItemLongClick(View view, CategoryModel item, int position) {
        enterEditMode(item);
    }

    private void enterEditMode(CategoryModel item) {
        mDelView.setVisibility(View.VISIBLE);
        mSelectAll.setVisibility(View.VISIBLE);
        // "mode_edit" is the string the adapter takes for edit mode; cancleDel leaves that mode
        // through exitEditMode.
        adapter.setMode("mode_edit");
    }

    final void onItemClick(View view, CategoryModel item, int position) {
        openDetail(item);
    }

    private void openDetail(CategoryModel item) {
        start(DetailFragment.newInstance(item));
    }

    @OnClick
    void cancleDel() {
        mDelView.setVisibility(View.GONE);
        mSelectAll.setVisibility(View.GONE);
        adapter.exitEditMode();
    }

    @OnClick
    void delete() {
        // The callback runs when the adapter reports the outcome. On failure nothing changes and
        // the delete bar stays visible. If items remain after a successful delete, refresh stays
        // enabled and only the bar is hidden.
        adapter.deleteSelected(new FavoritesCache.BooleanCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    if (adapter.getItemCount() == 0) {
                        finishLoad(true, false, "暂无收藏");
                        getPullRecyclerView().setRefreshEnabled(false);
                    }
                    mDelView.setVisibility(View.GONE);
                    mSelectAll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        mTxtTitle.setText("我的收藏");
        adapter = new CollectionAdapter();
        // The adapter hands back an untyped item. The cast holds because the adapter is only
        // filled with the CategoryModel list in loadFavorites.
        adapter.setClickListener((view, item , position) -> {
                onItemClick(view, (CategoryModel) item, position);
        });
        adapter.setLongClickListener((v, item, position) -> {
                onItemLongClick(v, (CategoryModel) item, position);
        });
        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setRefreshEnabled(true);
        // Load-more stays off because the whole favourites list comes from the cache at once,
        // which is why onLoadMore is empty.
        pullRecyclerView.setLoadMoreEnabled(false);
        // When the cache is empty, loadFavorites switches refresh back off right after the line
        // above turned it on.
        loadFavorites();
        // This runs after the first load. EventBus rejects registering the same subscriber twice,
        // so this call must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * DetaileHeader posts true once FavoritesCache has added or removed an article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesChanged(Boolean changed) {
        loadFavorites();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {

    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        loadFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up favourites that changed while another screen was
        // shown.
        loadFavorites();
    }

    @OnClick
    void selectAll() {
        // With an empty list the tap does nothing.
        if (adapter.getItemCount() > 0) {
            adapter.enterEditMode();
        }
    }
}
