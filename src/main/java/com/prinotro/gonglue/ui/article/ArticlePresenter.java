/*
 * Drives an article screen: it requests an article, comment pages, comment submission and like or
 * unlike remarks from ApiClient, and passes each result or failure to the attached ArticleView.
 * Every request is composed with the view's bindToLifecycle() transformer and its callbacks call
 * the view, so attachView must come before any request method. The only state kept between calls
 * is page, which loadComments resets on refresh and advances otherwise, so comment pages are
 * fetched in order.
 */
package com.prinotro.gonglue.ui.article;

import android.support.annotation.NonNull;

import com.prinotro.gonglue.cache.ApiClient;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.utils.Logger;

import java.util.List;

public class ArticlePresenter {

    private ApiClient api;
    private ArticleContract.ArticleView view;

    /**
     * Last comment page requested; it starts at 0, so even a first non-refresh load asks for page
     * 1.
     */
    private int page;

    public ArticlePresenter(ApiClient api) {
        this.api = api;
    }


    private void showLiked(String type, ResponseModel responseModel) {
        view.showLikeState(type);
    }

    private void showUnliked(String type, ResponseModel responseModel) {
        view.showUnlikeState(type);
    }

    private void showArticle(ArticleModel articleModel) {
        view.showArticle(articleModel);
        view.showContentState();
    }

    private void showResponse(ResponseModel responseModel) {
        view.onCommentSent(responseModel);
    }

    /**
     * The refresh flag is handed to the view unchanged with the fetched list.
     */
    private void showCommentList(boolean refresh, List commentModels) {
        view.showComments(refresh, commentModels);
    }

    /**
     * A failed comment fetch ends the load through finishLoad with a fixed empty-comments message
     * rather than the error state, and only the error's message is logged.
     */
    final void handleCommentsError(Throwable error) {
        view.finishLoad(true, false, "暂无评论");
        Logger.logDebug(error.getMessage());
    }

    /**
     * Null tells the view the send failed, whereas success passes the server's ResponseModel.
     */
    final void handleSendError(Throwable error) {
        view.onCommentSent(null);
        Logger.logDebug(error.getMessage());
    }

    /**
     * Like and unlike failures are only logged; the view is not told, so its like state stays as
     * it was.
     */
    static void logLikeError(Throwable error) {
        Logger.logDebug(error.getMessage());
    }

    static void logUnlikeError(Throwable error) {
        Logger.logDebug(error.getMessage());
    }

    final void handleArticleError(Throwable error) {
        view.showErrorState();
        Logger.logDebug(error.getMessage());
    }

    public void detachView() {
        view = null;
    }

    public void attachView(@NonNull ArticleContract.ArticleView uiView) {
        view = uiView;
    }

    public void sendComment(String articleId, String content) {
        api.submitComment(articleId, content)
                .compose(view.bindToLifecycle())
                .subscribe(response -> showResponse(response), error -> handleSendError(error));
    }

    /**
     * Same submitRemark call as sendLike; only the success callback differs, showing the unliked
     * state for the given type.
     */
    public void sendUnlike(String articleId, String remark, String type) {
        api.submitRemark(articleId, remark, type)
                .compose(view.bindToLifecycle())
                .subscribe(response -> showUnliked(type, response), error -> logUnlikeError(error));
    }

    /**
     * On refresh the screen goes to its loading state, old comments are cleared and the article is
     * fetched again, then comments reload from page 1; without refresh only the next comment page
     * is fetched.
     */
    public void refreshArticle(boolean refresh, String articleId) {
        if (refresh) {
            view.showLoadingState();
            view.clearComments();
            view.finishRefresh();
            api.fetchArticle(articleId)
                    .compose(view.bindToLifecycle())
                    .subscribe(article -> showArticle(article), error -> handleArticleError(error));
        }

        loadComments(refresh, articleId);
    }

    public void sendLike(String articleId, String remark, String type) {
        api.submitRemark(articleId, remark, type)
                .compose(view.bindToLifecycle())
                .subscribe(response -> showLiked(type, response), error -> logLikeError(error));
    }

    /**
     * Example: refresh sets page to 1, then two later non-refresh calls request pages 2 and 3.
     */
    public void loadComments(boolean refresh, String articleId) {
        // a refresh starts again from the first page
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        api.fetchComments(articleId, page)
                .compose(view.bindToLifecycle())
                .subscribe(comments -> showCommentList(refresh, comments), error -> handleCommentsError(error));
    }

}
