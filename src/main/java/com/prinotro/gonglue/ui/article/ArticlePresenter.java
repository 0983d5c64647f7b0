package com.prinotro.gonglue.ui.article;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.utils.Logger;

import java.util.List;

/**
 * Presenter for the article screen. The view is stored only between attachView and detachView, and
 * every callback reaches it through that field, so a view must be attached before any load call.
 */
public class ArticlePresenter {

    private ApiClient api;
    private ArticleContract.ArticleView view;

    /**
     * Comment page number. It is 0 until the first load, so a first non-refresh load asks for page
     * 1.
     */
    private int page;

    public ArticlePresenter(ApiClient api) {
        this.api = api;
    }


    private void showReplies(String commentId, ResponseModel responseModel) {
        view.showLikeState(commentId);
    }

    private void showMoreComments(String commentId, ResponseModel responseModel) {
        view.showUnlikeState(commentId);
    }

    private void showArticle(ArticleModel articleModel) {
        view.showArticle(articleModel);
        view.showContentState();
    }

    private void showResponse(ResponseModel responseModel) {
        view.onCommentSent(responseModel);
    }

    private void showCommentList(boolean refresh, List commentModels) {
        view.showComments(refresh, commentModels);
    }

    /**
     * Ends the comment load with the fixed "暂无评论" message. The article content state is left as it
     * was.
     */
    final void handleCommentsError(Throwable error) {
        view.finishLoad(true, false, "暂无评论");
        Logger.logDebug(error.getMessage());
    }

    final void handleArticleError(Throwable error) {
        view.onCommentSent(null);
        Logger.logDebug(error.getMessage());
    }

    static void logArticleError(Throwable error) {
        Logger.logDebug(error.getMessage());
    }

    static void logCommentError(Throwable error) {
        Logger.logDebug(error.getMessage());
    }

    final void handleReplyError(Throwable error) {
        view.showErrorState();
        Logger.logDebug(error.getMessage());
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull ArticleContract.ArticleView uiView) {
        view = uiView;
    }

    public void loadArticle(String articleId, String catId) {
        api.submitComment(articleId, catId)
                .compose(view.bindToLifecycle())
                .subscribe(o -> showResponse(((ResponseModel) o)), o -> handleArticleError(((Throwable) o)));
    }

    public void loadReplies(String token, String parentCommentId, String commentId) {
        api.submitRemark(token, parentCommentId, commentId)
                .compose(view.bindToLifecycle())
                .subscribe(o -> showMoreComments(commentId, (ResponseModel) o), o -> logCommentError(((Throwable) o)));
    }

    /**
     * On refresh the view is reset to loading, old comments are cleared and the article is fetched
     * again. Comments load in both cases: page 1 on refresh, otherwise the next page.
     */
    public void refreshArticle(boolean refresh, String catId) {
        if (refresh) {
            view.showLoadingState();
            view.clearComments();
            view.finishRefresh();
            api.fetchArticle(catId)
                    .compose(view.bindToLifecycle())
                    .subscribe(o -> showArticle(((ArticleModel) o)), o -> handleReplyError(((Throwable) o)));
        }

        loadComments(refresh, catId);
    }

    public void loadMoreReplies(String token, String parentCommentId, String commentId) {
        api.submitRemark(token, parentCommentId, commentId)
                .compose(view.bindToLifecycle())
                .subscribe(o -> showReplies(commentId, (ResponseModel) o), o -> logArticleError(((Throwable) o)));
    }

    public void loadComments(boolean refresh, String catId) {
        // a refresh starts again from the first page
        if (refresh) {
            page = 1;
        } else {
            // The page is advanced before the fetch and never rolled back, so after a failed load
            // the next call skips to the following page.
            page++;
        }

        api.fetchComments(catId, page)
                .compose(view.bindToLifecycle())
                .subscribe(o -> showCommentList(refresh, (List) o), o -> handleCommentsError(((Throwable) o)));
    }

}
