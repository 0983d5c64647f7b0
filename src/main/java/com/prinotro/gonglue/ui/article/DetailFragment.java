/*
 * Shows one article with its comments: the article sits in a header above a load-more comment
 * list, with a bottom bar for posting comments, voting and sharing. initView reads the category
 * passed through newInstance, injects and attaches ArticlePresenter, and asks it for the article.
 * The presenter calls back through the ArticleContract methods to switch between loading, content
 * and error states and to fill or extend the comment adapter. Votes toggle on each icon's selected
 * state. Without a category the screen goes straight to the error state and no presenter exists.
 */
package com.prinotro.gonglue.ui.article;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mawmd.corelib.util.ToastUtils;
import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.CommentAdapter;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.models.CommentModel;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.DialogUtils;
import com.prinotro.gonglue.utils.KeyboardUtils;
import com.prinotro.gonglue.utils.StringUtils;
import com.prinotro.gonglue.utils.SystemUtils;
import com.prinotro.gonglue.views.DetaileHeader;

import java.util.List;

public class DetailFragment extends BasePullRecyclerFragment
    implements ArticleContract.ArticleView {

    /**
     * The first pair names the vote kind sent to the presenter. The second pair names the
     * direction: like and unlike send "delete" when the icon is already selected, otherwise "add".
     */
    private static String ACTION_GOOD = "good";
    private static String ACTION_BAD = "bad";
    private static String ACTION_ADD = "add";
    private static String ACTION_DELETE = "delete";

    @BindView(R.id.fragment_title)
    TextView mTxtTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.comment_reply)
    EditText mCommentEdit;
    @BindView(R.id.like)
    ImageView mLike;
    @BindView(R.id.unlike)
    ImageView mUnLike;
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.back_top)
    ImageView mBackTop;

    /**
     * Injected only when the arguments carry a category, so it is null otherwise; hence the null
     * checks in the refresh, retry and teardown paths.
     */
    ArticlePresenter presenter;
    private CommentAdapter adapter;
    private DetaileHeader header;
    private CategoryModel category;
    /**
     * Starts as category.id and can be replaced by a header refresh. Every later presenter call,
     * including comments and votes, uses the current value.
     */
    private String articleId;
    /**
     * Stored by showArticle; voting counts and share read it, so they expect an article to have
     * been shown.
     */
    ArticleModel article;

    /**
     * The category is stored under "bean", which is the key initView reads back.
     */
    public static DetailFragment newInstance(CategoryModel category) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", category);
        fragment.setArguments(args);
        return fragment;
    }

    private void onHeaderRefresh(View v, Object data) {
        // The header's click supplies an article id as its data; that id becomes the current
        // article and is reloaded from the first page.
        articleId = (String) data;
        presenter.refreshArticle(true, articleId);
    }

    private void initPresenter() {
        // Injection must precede attachView, which needs the presenter field.
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showLoadingState() {
        // The bottom bar and back-to-top button stay hidden until showContentState makes them
        // visible again.
        mBottomBar.setVisibility(View.GONE);
        mBackTop.setVisibility(View.GONE);
        showLoading(R.id.pull_recycler_view);
    }

    @Override
    public void showArticle(ArticleModel article) {
        this.article = article;
        // The stored article's thumb is overwritten with the category's thumb before the header is
        // filled.
        this.article.thumb = category.thumb;
        header.setData(article);
        getPullRecyclerView().setHeaderView(header);
        showContentState();
    }

    @Override
    public void onCommentSent(ResponseModel model) {
        // Only a response whose info is "success" counts as posted. Comments then reload from the
        // first page, and the input is cleared and the keyboard closed.
        if (model != null && model.info.equals("success")) {
            presenter.loadComments(true, articleId);
            ToastUtils.getInstance(getActivity()).show(getActivity(), "评论发表成功");
            mCommentEdit.setText("");
            KeyboardUtils.hideKeyboard(getActivity(), mCommentEdit);
        } else {
            ToastUtils.getInstance(getActivity()).show(getActivity(), "评论发表失败");
        }
    }

    @Override
    public void showLikeState(String type) {
        // Example: with goodnum "12", type "add" selects the icon and pops 13, while "delete"
        // deselects it and pops 12. Integer.valueOf throws NumberFormatException if goodnum is not
        // a decimal integer.
        mLike.setSelected(type.equals(ACTION_ADD));
        int count = type.equals(ACTION_ADD) ? Integer.valueOf(article.goodnum) + 1 :
                Integer.valueOf(article.goodnum);
        DialogUtils.showNumberPopup(mLike, count, Color.RED);
    }

    @Override
    public void showComments(boolean refresh, List<CommentModel> list) {
        // A refresh replaces the adapter's items; a load-more appends to them.
        if (refresh) {
            adapter.setItems(list);
        } else {
            adapter.addAll(list);
        }
        // Only an empty first page is reported as "no comments". Otherwise more pages are assumed
        // when this page held at least 20 items: a page of 20 keeps loading on, and a page of 7
        // stops.
        if (adapter.getItemCount() == 0 && refresh) {
            finishLoad(true, false, "暂无评论");
        } else {
            finishLoad(false, list.size() >= 20, "");
        }
    }

    @Override
    public void clearComments() {
        adapter.clear();
    }

    /**
     * As showLikeState, with the dislike count badnum.
     */
    @Override
    public void showUnlikeState(String type) {
        mUnLike.setSelected(type.equals(ACTION_ADD));
        int count = type.equals(ACTION_ADD) ? Integer.valueOf(article.badnum) + 1 :
                Integer.valueOf(article.badnum);
        DialogUtils.showNumberPopup(mUnLike, count, Color.BLUE);
    }

    @OnClick
    void backToTop() {
        // Jumps straight to the first position, which brings the article header back into view.
        getPullRecyclerView().getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void finishRefresh() {
        // Removes the list footer, which is used by load-more.
        mPullRecyclerView.removeFooterView();
    }

    @Override
    public void showContentState() {
        mBottomBar.setVisibility(View.VISIBLE);
        mBackTop.setVisibility(View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showErrorState() {
        showError();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        // Sets the title text and shows the error state when the arguments or the category are
        // missing.
        mTxtTitle.setText("资讯");
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (CategoryModel) bundle.get("bean");
            if (category != null) {
                initPresenter();
                articleId = category.id;
                adapter = new CommentAdapter();
                pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                pullRecyclerView.setAdapter(adapter);
                header = new DetaileHeader(getActivity());
                header.setOnClickRefreshListener((v, data) -> onHeaderRefresh(v, data));
                // Pull-to-refresh is turned off, so the article is reloaded only by the header
                // click or an error retry.
                pullRecyclerView.setRefreshEnabled(false);
                // The first load is a refresh of the article id taken from the category.
                presenter.refreshArticle(true, articleId);
            } else {
                showErrorState();
            }
        } else {
            showErrorState();
        }
    }

    @Override
    protected void onErrorClick(View v) {
        // presenter is null when no category arrived, so a retry then does nothing.
        if (presenter != null) presenter.refreshArticle(true, articleId);
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        // Load-more asks for the next part with refresh false, which the presenter answers through
        // showComments appending items.
        presenter.refreshArticle(false, articleId);
    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        if (presenter != null) presenter.refreshArticle(true, articleId);
    }

    @OnClick
    void like(View v) {
        // A selected icon means the vote is already cast, so a second tap withdraws it.
        String type = mLike.isSelected() ? ACTION_DELETE : ACTION_ADD;
        presenter.sendLike(articleId, ACTION_GOOD, type);
    }

    @OnClick
    void unlike(View v) {
        String type = mUnLike.isSelected() ? ACTION_DELETE : ACTION_ADD;
        // The dislike vote is sent with "bad" as the kind and follows the same toggle rule as
        // like.
        presenter.sendUnlike(articleId, ACTION_BAD, type);
    }

    /**
     * Detach before super so presenter callbacks stop reaching torn-down views. Without a category
     * no presenter was injected.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @OnClick
    void send(View v) {
        String content = mCommentEdit.getText().toString();
        // Input that StringUtils.isEmpty reports as empty gets a toast and is not sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.getInstance(getActivity()).show(getActivity(), "评论不能为空");
        } else {
            presenter.sendComment(articleId, content);
        }
    }

    @OnClick
    void share() {
        // The shared text is the title immediately followed by arcurl, then a line break and a
        // source label; the article's category title is passed as the second argument.
        SystemUtils.shareContent(getActivity(), "分享到",
            article.getCategoryTitle(),
            String.format("%s \n来自于: %s", article.title + article.arcurl,
                "示例站"), "");
    }
}
