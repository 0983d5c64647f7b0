/*
 * Wraps a RecyclerView, its first child, and asks a LoadMoreHandler for the next page when the
 * list is scrolled to its last item or the default footer is tapped. tryLoadMore asks only when
 * loading is enabled, more data is known to exist and no request is pending. It then marks a
 * request as pending and shows the loading footer. The caller must end each request with
 * loadMoreFinish or loadMoreError, which clear the pending flag and update the footer text.
 */
package com.baidu.mawmd.corelib.widgets.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mawmd.corelib.widgets.pullview.core.HeaderFooterHelper;

/**
 * 包含RecyclerView的加载更多容器：列表滚动到底部时请求下一页，并在列表尾部显示加载状态
 *
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout {

    private RecyclerView recyclerView;
    private LoadMoreView footerView;
    private LoadMoreHandler loadMoreHandler;
    private boolean autoLoadMore = true;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    /**
     * Nothing is asked for before a first page has loaded: until then the list may hold only a
     * header, which already counts as its end.
     */
    private boolean hasMore;

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child declared in the layout must be a RecyclerView, or this cast throws.
        recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // onScrolled fires many times during one scroll, and the loading flag in
                // tryLoadMore keeps this to one request.
                if (autoLoadMore && isAtEnd()) {
                    tryLoadMore();
                }
            }
        });
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Example: with 10 items and item 9 visible, 9 >= 10 - 1, so the list is at its end. The
        // count includes the footer once it has been added, so a visible footer counts as the end.
        int itemCount = layoutManager == null ? 0 : layoutManager.getItemCount();
        int last = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid has one last position per span, and the largest one decides.
            for (int position : ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        // An empty list is never at its end.
        return itemCount > 0 && last >= itemCount - 1;
    }

    private void tryLoadMore() {
        if (loadMoreEnabled && hasMore && !loading && loadMoreHandler != null) {
            loading = true;
            showFooter().showLoading();
            // footerView is set only by useDefaultFooter, and the handler receives it so it can
            // show its own state.
            loadMoreHandler.onLoadMore(footerView);
        }
    }

    /**
     * The footer goes into the list's adapter, which changes with each setAdapter, so it is put
     * back whenever it is shown.
     */
    private LoadMoreView showFooter() {
        HeaderFooterHelper.addFooterView(recyclerView, footerView);
        return footerView;
    }

    public void useDefaultFooter() {
        footerView = new LoadMoreView(getContext());
        // Without auto load-more a tap on the footer asks for the next page.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public void enableLoadMore(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loadMoreFinish(emptyResult, hasMore, null);
    }

    /**
     * An empty page shows its message, or "暂无数据" without one.
     */
    public void loadMoreFinish(boolean emptyResult, boolean hasMore, String message) {
        loading = false;
        this.hasMore = hasMore;
        LoadMoreView footer = showFooter();
        if (emptyResult) {
            footer.showMessage(TextUtils.isEmpty(message) ? "暂无数据" : message);
        } else if (hasMore) {
            footer.showHasMore();
        } else {
            footer.showNoMore();
        }
    }

    public void loadMoreError(int errorCode, String errorMessage) {
        // hasMore is left as it was, so the next scroll to the end or a tap retries the request.
        loading = false;
        showFooter().showMessage(errorMessage);
    }
}
