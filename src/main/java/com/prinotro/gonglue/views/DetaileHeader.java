/*
 * A header view for the article detail screen. Its layout is inflated and bound in the
 * constructor, and the WebView is configured there too. setData then fills in the title, time,
 * source and HTML body, and enables the previous/next links by the article's neighbour ids. The
 * favorite button toggles the article in FavoritesCache asynchronously, then updates its own
 * selected state and posts an event. The previous/next clicks pass the neighbour id to the
 * registered refresh listener.
 */
package com.prinotro.gonglue.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.cache.FavoritesCache;
import com.prinotro.gonglue.models.ArticleModel;
import com.prinotro.gonglue.utils.DateUtils;
import com.prinotro.gonglue.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章详情头部View
 */
public class DetaileHeader extends RelativeLayout {
    /**
     * The container that stays hidden until the WebView reports that the page has finished
     * loading.
     */
    @BindView(R.id.observable_scroll)
    View mHeaderView;
    @BindView(R.id.article_title)
    TextView mArticleTitle;
    @BindView(R.id.time_source)
    TextView mTimeSource;
    @BindView(R.id.last_one)
    TextView mLastOne;
    @BindView(R.id.next_article)
    TextView mNextArticle;
    @BindView(R.id.collection)
    RadioButton mCollection;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Set only through setData. Every handler and bindData read it, so setData must come before
     * any click.
     */
    ArticleModel article;


    /**
     * 文章详情中上，下一篇的点击监听
     */
    public interface OnRefreshClickListener<T> {
        void onRefresh(View v, T t);
    }

    /**
     * Must be set through setOnClickRefreshListener before the previous or next views can be
     * clicked.
     */
    OnRefreshClickListener<String> refreshListener;

    public DetaileHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_article_details_header, this);
        ButterKnife.bind(this);
        initWebView();
    }

    /**
     * Callback for FavoritesCache.hasAsync. It reflects whether the article is already saved.
     */
    final void setCollected(boolean collected) {
        mCollection.setSelected(collected);
    }

    private void bindData() {
        // The favorite state comes back asynchronously. Until the callback runs, the button keeps
        // its previous selected state.
        FavoritesCache.getInstance().hasAsync(article.id, this::setCollected);
        mArticleTitle.setText(article.title);
        // pubdate is in seconds, as formatTimestamp expects, and the source is appended after a
        // run of spaces.
        mTimeSource.setText(DateUtils.formatTimestamp(article.pubdate) + "      " + article.source);
        // The article body is placed into a string resource template and loaded as UTF-8 HTML. The
        // base URL is about:blank.
        mWebView.loadDataWithBaseURL("about:blank", getContext().getString(R.string.article_detail_little, article.content), "text/html", "utf-8", "");
        // An empty id or "0" means there is no previous article. The link is then made unclickable
        // and gray; otherwise it gets the selector colours.
        if (StringUtils.isEmpty(article.lastOne) || article.lastOne.equals("0")) {
            mLastOne.setClickable(false);
            mLastOne.setTextColor(getContext().getResources().getColor(R.color.gray));
        } else {
            mLastOne.setClickable(true);
            mLastOne.setTextColor(getContext().getResources().getColorStateList(R.color.button_text_selector));
        }
        // The same rule applies to the next article.
        if (StringUtils.isEmpty(article.nextArticle) || article.nextArticle.equals("0")) {
            mNextArticle.setClickable(false);
            mNextArticle.setTextColor(getContext().getResources().getColor(R.color.gray));
        } else {
            mNextArticle.setClickable(true);
            mNextArticle.setTextColor(getContext().getResources().getColorStateList(R.color.button_text_selector));
        }
    }

    /**
     * The button shows selected only if the add succeeded. An event with true is posted whatever
     * the outcome.
     */
    final void markCollected(boolean success) {
        mCollection.setSelected(success);
        EventBus.getDefault().post(true);

    }

    final void markUncollected(boolean success) {
        // Inverted on purpose: after a successful removal the button is deselected, and after a
        // failed one it stays selected.
        mCollection.setSelected(!success);
        EventBus.getDefault().post(true);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // 页面加载完成后显示头部
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The header stays hidden until the HTML has loaded, so the title does not appear
            // above an empty body.
            mHeaderView.setVisibility(View.VISIBLE);
        }

    };

    /**
     * Configures the article WebView. Zoom and wide viewport are off, narrow-column layout makes
     * text fit the width, and JavaScript, DOM storage and file access are on. No cache is used, so
     * the HTML is rendered fresh each time.
     */
    void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);        /// 自适应大小
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);                                             // 能否执行JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); // 设置编码
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // A default WebChromeClient is set, and the custom client above is attached to show the
        // header after loading.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
    }

    @OnClick
    void collection(final View v) {
        // The button's current selected state decides the action: selected removes the article by
        // id, otherwise the whole model is added.
        if (mCollection.isSelected()) {
            FavoritesCache.getInstance().removeAsync(article.id, this::markUncollected);
        } else {
            FavoritesCache.getInstance().addAsync(article, this::markCollected);
        }
    }

    @OnClick
    void onLastOne(final View v) {
        // Passes the previous article's id string. Clicks only arrive when bindData left the view
        // clickable.
        refreshListener.onRefresh(v, article.lastOne);

    }

    @OnClick
    void onNextArticle(final View v) {
        refreshListener.onRefresh(v, article.nextArticle);
    }

    /**
     * Stores the model and redraws every field from it. Calling it again with another article
     * refreshes the header in place.
     */
    public void setData(final ArticleModel articleModel) {
        this.article = articleModel;
        bindData();
    }

    public void setOnClickRefreshListener(OnRefreshClickListener l) {
        this.refreshListener = l;
    }

}
