/*
 * Shows the home screen: a three-column category grid under a header with a search entry and an
 * image banner. initView builds the views, has the presenter injected, attaches it and starts the
 * category, keyword and version loads, after which the presenter answers through the HomeView
 * methods. Error taps, load-more and refresh all go back to loadCategories, where true restarts at
 * the first page and false asks for the next.
 */
package com.prinotro.gonglue.ui.homes.home;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CategoryAdapter;
import com.prinotro.gonglue.cache.HotKeywordStore;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.BannerModel;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.models.VersionsModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.dialogs.UpgradedDialogFragment;
import com.prinotro.gonglue.ui.list.ListFragment;
import com.prinotro.gonglue.ui.search.SearchFragment;
import com.prinotro.gonglue.views.SimpleImageBanner;

import java.util.List;

public class HomePageFragment extends BasePullRecyclerFragment implements HomeContract.HomeView {

    /**
     * Set by the injector during initView; it is package-private so the injector in this package
     * can assign it.
     */
    HomePresenter presenter;
    private CategoryAdapter adapter;
    /**
     * Header view hidden once banner data arrives; a failed banner load leaves it as it was.
     */
    View baffle;
    private SimpleImageBanner banner;

    final void onCategoryClick(View view, final CategoryModel item, final int position) {
        openCategory(item);
    }

    private void openCategory(CategoryModel item) {
        ((MainActivity) getActivity())
                .startFragment(ListFragment.newInstance(item));
    }

    @Override
    public void showLoadingView() {
        showLoading(R.id.pull_recycler_view);
    }

    @Override
    public void showUpgrade(VersionsModel model) {
        // A null model, which the presenter passes through unchanged, shows no dialog.
        if (model != null) {
            UpgradedDialogFragment fragment = new UpgradedDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("VERSION_MODEL", model);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "UpgradedDialogFragment");
        }
    }

    @Override
    public void showCategories(List<CategoryModel> data) {
        // A null list marks a failed load. If no page has loaded, the error view shows; otherwise
        // the items already loaded stay and load-more stays on for another try.
        if (data != null) {
            adapter.addAll(data);
            // A page of 20 or more items keeps load-more on; for example, a page of 12 items is
            // taken as the last one and turns it off.
            finishLoad(false, data.size() >= 20, "");
            hideLoading();
        } else {
            if (adapter.isEmpty()) {
                showError();
            } else {
                hideLoading();
                finishLoad(false, true, "上拉加载更多");
            }
        }

    }

    @Override
    public void showBanners(List<BannerModel> list) {
        if (list != null) {
            // An empty list still shows the banner, since only null counts as a failed load.
            banner.setData(list).start();
            banner.setVisibility(View.VISIBLE);
            baffle.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    @Override
    public void showHotKeywords(List<String> keywords) {
        // A null or empty reply keeps the search keywords saved earlier.
        if (keywords != null && !keywords.isEmpty()) {
            HotKeywordStore.saveKeywords(getActivity(), keywords);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        // The adapter must exist before the presenter starts loading, since showCategories writes
        // into it.
        adapter = new CategoryAdapter();
        adapter.setClickListener((view, item, position) -> onCategoryClick(view, (CategoryModel) item, position));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        pullRecyclerView.setLayoutManager(layoutManager);
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setRefreshEnabled(false);
        // The header is inflated against the recycler view for its layout params but not attached;
        // setHeaderView adds it.
        final View headerView = LayoutInflater.from(pullRecyclerView.getContext())
                .inflate(R.layout.layout_home_header, getPullRecyclerView(), false);
        baffle = headerView.findViewById(R.id.baffle);
        headerView.findViewById(R.id.searcher)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).startFragment(SearchFragment.newInstance("search_home"));
                    }
                });
        //noinspection ConstantConditions
        banner = (SimpleImageBanner) headerView.findViewById(R.id.banner);
        pullRecyclerView.setHeaderView(headerView);
        // Injection has to happen before attachView, because it is what sets the presenter field.
        FragmentComponentImpl.builder()
                .setAppComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
        // Refresh mode here also starts the banner load and the loading view, and sets the first
        // page.
        presenter.loadCategories(true);
        presenter.fetchHotKeywords();
        // A failed version check is only printed; the category and keyword loads have already
        // started.
        try {
            presenter.checkVersion(getContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching drops the presenter's reference to this fragment once its views are gone.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onErrorClick(View v) {
        // Retrying from the error view restarts at the first page.
        presenter.loadCategories(true);
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        // Asks for the page after the last one requested.
        presenter.loadCategories(false);
    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        // Clearing first keeps the fresh first page from being appended after the old items.
        adapter.clear();
        presenter.loadCategories(true);
    }
}
