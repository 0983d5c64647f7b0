/*
 * Wraps a RecyclerView in a pull-to-refresh frame and a load-more container, both inflated from
 * one layout, and forwards both gestures to a single PullListener. The constructor reads four
 * inner padding attributes before calling setupViews, which registers the refresh header, the
 * top-of-list check, the load-more handler and finally applies that padding. setAdapter always
 * wraps the caller's adapter in a HeaderAndFooterAdapter; getRealAdapter, getInnerAdapter and the
 * header/footer methods all depend on that wrapper being in place. Each finishing call for
 * load-more also ends a running refresh, so one call closes either gesture.
 */
package com.baidu.mawmd.corelib.widgets.pullview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mawmd.corelib.R;
import com.baidu.mawmd.corelib.widgets.loadmore.LoadMoreRecyclerViewContainer;
import com.baidu.mawmd.corelib.widgets.loadmore.LoadMoreHandler;
import com.baidu.mawmd.corelib.widgets.loadmore.LoadMoreView;
import com.baidu.mawmd.corelib.widgets.pullview.core.ExStaggeredGridLayoutManager;
import com.baidu.mawmd.corelib.widgets.pullview.core.HeaderAndFooterAdapter;
import com.baidu.mawmd.corelib.widgets.pullview.core.HeaderFooterHelper;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullRecyclerView extends LinearLayout {

    RecyclerView recyclerView;

    PtrFrameLayout refreshLayout;

    LoadMoreRecyclerViewContainer loadMoreContainer;

    private PullListener pullListener;

    private int paddingTop;

    private int paddingBottom;

    private int paddingRight;

    private int paddingLeft;

    public interface PullListener {


        void onRefresh(RecyclerView recyclerView);


        void onLoadMore(RecyclerView recyclerView);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as the root, the layout is attached here and the returned view is this
        // same object, so the lookups search the inflated children.
        View root = inflate(getContext(), R.layout.view_pull_recyclerview, this);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        refreshLayout = (PtrFrameLayout) root.findViewById(R.id.ptr_frame);
        loadMoreContainer = (LoadMoreRecyclerViewContainer) root
                .findViewById(R.id.load_more_container);
        // Each inner padding defaults to 0 px when its attribute is absent;
        // getDimensionPixelOffset truncates fractional pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullRecyclerView);
        paddingTop = typedArray.getDimensionPixelOffset(
                R.styleable.PullRecyclerView_inner_paddingTop, 0);
        paddingBottom = typedArray.getDimensionPixelOffset(
                R.styleable.PullRecyclerView_inner_paddingBottom, 0);
        paddingRight = typedArray.getDimensionPixelOffset(
                R.styleable.PullRecyclerView_inner_paddingRight, 0);
        paddingLeft = typedArray.getDimensionPixelOffset(
                R.styleable.PullRecyclerView_inner_paddingLeft, 0);
        // The TypedArray is returned to the pool here, so no attribute may be read after this
        // line.
        typedArray.recycle();
        // This must run after the padding fields are assigned, because setupViews applies them at
        // its end.
        setupViews();
    }

    void setupViews() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it follow the pull and refresh states, not
        // just sit in the frame.
        refreshLayout.addPtrUIHandler(header);
        // The refresh indicator is kept for at least 600 ms, even when refreshComplete() arrives
        // sooner.
        refreshLayout.setLoadingMinTime(600);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a listener the refresh still starts; it ends only when one of the finish
                // or error methods below calls refreshComplete().
                if (pullListener != null) {
                    pullListener.onRefresh(recyclerView);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame calls this on each pull to decide whether the list is at its top;
                // returning false lets the list scroll instead.
                if (recyclerView.getChildCount() == 0) {
                    // 没有item的时候也可以下拉刷新
                    return true;
                } else {
                    // 有item的时候，要求第一个item必须要是顶部并且完全可见的时候才可以下拉
                    if (recyclerView.getChildAt(0).getTop() == 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            // GridLayoutManager extends LinearLayoutManager, so grids take this
                            // branch too.
                            int firstCompletelyVisibleItem =
                                    ((LinearLayoutManager) layoutManager)
                                            .findFirstCompletelyVisibleItemPosition();
                            if (firstCompletelyVisibleItem == 0) {
                                return true;
                            }
                            else if (firstCompletelyVisibleItem == RecyclerView.NO_POSITION) {
                                // NO_POSITION means no item fits entirely, e.g. a first item
                                // taller than the viewport; refresh is then allowed only if item 0
                                // is at least partly visible.
                                int firstVisibleItemPosition =
                                        ((LinearLayoutManager) layoutManager)
                                                .findFirstVisibleItemPosition();
                                return firstVisibleItemPosition == 0;
                            }
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            // There is one entry per span, and passing null lets the manager
                            // allocate the array. Any span showing item 0 completely allows
                            // refresh, e.g. [1, 0] in two columns; as for the linear case, the
                            // first visible items decide only when none is completely visible.
                            int[] firstPositions =
                                    ((StaggeredGridLayoutManager) layoutManager)
                                            .findFirstCompletelyVisibleItemPositions(null);
                            // This stays true only when every span reports NO_POSITION; with
                            // [NO_POSITION, 2] there is no fallback and the check returns false.
                            boolean noPosition = true;
                            for (int i = 0; i < firstPositions.length; i++) {
                                if (firstPositions[i] == 0) {
                                    return true;
                                }
                                if (firstPositions[i] != RecyclerView.NO_POSITION) {
                                    noPosition = false;
                                }
                            }
                            if (noPosition) {
                                firstPositions = ((StaggeredGridLayoutManager) layoutManager)
                                        .findFirstVisibleItemPositions(null);
                                for (int i = 0; i < firstPositions.length; i++) {
                                    if (firstPositions[i] == 0) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    // Reached for any other layout manager, or when the first complete item is not
                    // 0, e.g. 3 after scrolling.
                    return false;
                }

            }
        });
        loadMoreContainer.useDefaultFooter();
        // Auto load-more starts on; setAutoLoadMore can change it later.
        loadMoreContainer.setAutoLoadMore(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreView loadMoreView) {
                // The same null guard as for refresh: with no listener, a load-more request is
                // dropped.
                if (pullListener != null) {
                    pullListener.onLoadMore(recyclerView);
                }
            }
        });
        // Left and right are passed as start and end, so in a right-to-left layout the
        // inner_paddingLeft value lands on the right side.
        ViewCompat.setPaddingRelative(
                recyclerView, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * This and both finishLoadMore variants first update the load-more container, then call
     * refreshComplete() on the refresh frame.
     */
    public void showLoadMoreError(int errCode, String errMsg) {
        loadMoreContainer.loadMoreError(errCode, errMsg);
        refreshLayout.refreshComplete();
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void finishLoadMore(boolean emptyResult, boolean hasMore) {
        loadMoreContainer.loadMoreFinish(emptyResult, hasMore);
        refreshLayout.refreshComplete();
    }

    public void finishLoadMoreWithError(boolean emptyResult, boolean hasMore, String message) {
        loadMoreContainer.loadMoreFinish(emptyResult, hasMore, message);
        refreshLayout.refreshComplete();
    }

    public void removeHeaderView() {
        HeaderFooterHelper.removeHeaderView(recyclerView);
    }

    public void removeFooterView() {
        HeaderFooterHelper.removeFooterView(recyclerView);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreContainer.enableLoadMore(enabled);
    }

    /**
     * Returns null when no adapter is set; throws through getRealAdapter when the adapter was set
     * on the RecyclerView directly without the wrapper.
     */
    public RecyclerView.Adapter getInnerAdapter() {
        HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter = getRealAdapter();
        return headerAndFooterRecyclerViewAdapter != null
                ? headerAndFooterRecyclerViewAdapter.getInnerAdapter()
                : null;
    }

    /**
     * Gives the wrapper set by setAdapter; an adapter of another type, e.g. one set through
     * getRecyclerView(), makes this throw IllegalStateException.
     */
    public HeaderAndFooterAdapter getRealAdapter() {
        HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        if (adapter instanceof HeaderAndFooterAdapter) {
            headerAndFooterRecyclerViewAdapter = (HeaderAndFooterAdapter) recyclerView.getAdapter();
        } else {
            throw new IllegalStateException("Adapter 必须是HeaderAndFooterRecyclerViewAdapter");
        }
        return headerAndFooterRecyclerViewAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PtrFrameLayout getRefreshView() {
        return refreshLayout;
    }

    /**
     * Each call builds a new wrapper from the given adapter alone, so a header or footer added to
     * an earlier wrapper is not passed on; set the header after this call.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        HeaderAndFooterAdapter headerAndFooterRecyclerViewAdapter =
                new HeaderAndFooterAdapter(adapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        loadMoreContainer.setAutoLoadMore(autoLoadMore);
    }

    /**
     * Before setAdapter this does nothing, and while a header is present a second call is ignored
     * until removeHeaderView() runs.
     */
    public void setHeaderView(View header) {
        HeaderFooterHelper.addHeaderView(recyclerView, header);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    /**
     * A staggered manager is replaced by an ExStaggeredGridLayoutManager with the same span count
     * and orientation; only those two settings are taken, and the caller's instance is never
     * attached.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        if (layout instanceof StaggeredGridLayoutManager) {
            ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(
                    ((StaggeredGridLayoutManager) layout).getSpanCount(),
                    ((StaggeredGridLayoutManager) layout).getOrientation());
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(layout);
        }
    }

    public void setOnPullListener(PullRecyclerView.PullListener listener) {
        // Passing null is allowed, since both callbacks are null-checked before use.
        pullListener = listener;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        refreshLayout.setPullToRefresh(pullToRefresh);
    }

    /**
     * Only the header view is swapped; the default header from setupViews stays registered as a UI
     * handler, and the new view is not registered as one.
     */
    public void setRefreshHeader(View header) {
        refreshLayout.setHeaderView(header);
    }

}
