/*
 * Declares the callbacks an article screen receives from its presenter: loading, content and error
 * states, the article itself, pages of comments, vote results and comment-posting results.
 */
package com.prinotro.gonglue.ui.article;

import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.CommentModel;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.ui.LifecycleView;

import java.util.List;

public interface ArticleContract {

    interface ArticleView extends LifecycleView {

        /**
         * error together with a non-empty emptyMsg is how DetailFragment reports an empty comment
         * list.
         */
        void finishLoad(boolean error, boolean hasMore, String emptyMsg);

        void showLoadingState();

        void showArticle(ArticleModel article);

        void onCommentSent(ResponseModel model);

        /**
         * DetailFragment treats the type "add" as selected and anything else as not selected.
         */
        void showLikeState(String type);

        void showComments(boolean refresh, List<CommentModel> list);

        void clearComments();

        void showUnlikeState(String type);

        void finishRefresh();

        void showContentState();

        void showErrorState();
    }
}
