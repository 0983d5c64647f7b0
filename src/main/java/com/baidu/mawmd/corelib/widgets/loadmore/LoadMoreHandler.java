package com.baidu.mawmd.corelib.widgets.loadmore;

/**
 * 加载更多的回调
 *
 */
public interface LoadMoreHandler {

    /**
     * 列表滚动到底部且还有更多数据时回调
     *
     * @param loadMoreView 显示加载状态的尾部视图
     */
    void onLoadMore(LoadMoreView loadMoreView);
}
