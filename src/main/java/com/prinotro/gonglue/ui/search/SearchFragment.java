/*
 * Runs the search screen, which shows a hot-word panel first and swaps it for a paged result list
 * once a search succeeds or fails. initView sets up the list and the text watcher, injects the
 * presenter, attaches itself to it and asks for hot words, which come back through initHotWords as
 * coloured tappable words. Typing, tapping a hot word or pressing search feeds onRequest.
 * onRequest calls the presenter, and the presenter answers through showSearchResult or
 * showRequestError, which end the loader and reveal the result view. mKeyWord tracks the box, and
 * mSearchedWord tracks the keyword whose rows are on screen.
 */
package com.prinotro.gonglue.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mawmd.corelib.adapter.ClickableListAdapter;
import com.baidu.mawmd.corelib.widgets.FlowLayout;
import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.adapters.ArticleListAdapter;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.CategoryModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.KeyboardUtils;
import com.prinotro.gonglue.utils.StringUtils;
import com.prinotro.gonglue.views.WrapContentLinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BasePullRecyclerFragment implements SearchContract.View {
    /**
     * Set as the title text in initView.
     */
    public static final String TYPE_SEARCH = "搜索";

    /**
     * Rewritten on every keystroke by the watcher in initView and by hot-word taps; a new search
     * reads it.
     */
    private String mKeyWord;// 搜索的内容
    /**
     * The keyword of the results shown; load-more keeps asking for it whatever the box holds.
     */
    private String mSearchedWord;

    @BindView(R.id.fragment_title)
    TextView mTxtTitle;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.hotword_view)
    FlowLayout mHotWordView;
    @BindView(R.id.search_hot_view)
    LinearLayout mSearchHotView;
    @BindView(R.id.search_result_view)
    LinearLayout mSearchResultView;
    @BindView(R.id.cancle_search)
    TextView mCancleSearchView;
    @BindView(R.id.keyword_rusult_tip)
    TextView mResultSearchTip;

    /**
     * Set to 1 by a new search and increased by one on each load-more, then sent to the presenter.
     */
    int mPageNum;

    ArticleListAdapter mAdapter;

    @Inject
    SearchPresenter mPresenter;

    /**
     * Stores the given type in the arguments under the key "type".
     */
    public static SearchFragment newInstance(String type) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tip uses mSearchedWord, not mKeyWord, so it names the keyword that was searched even if
     * the box has been edited since.
     */
    private void showSearchResultView() {
        mSearchHotView.setVisibility(View.GONE);
        mCancleSearchView.setVisibility(View.VISIBLE);
        mSearchResultView.setVisibility(View.VISIBLE);
        mResultSearchTip.setText(getString(R.string.result_search_tip, mSearchedWord));
    }

    private void hideSearchResultView() {
        // Clearing the box fires the watcher and sets mKeyWord to "", so a search pressed right
        // after cancelling has an empty keyword for StringUtils.isEmpty to reject.
        mEditSearch.setText("");
        mSearchHotView.setVisibility(View.VISIBLE);
        mCancleSearchView.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.GONE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        onRequest(false);
    }

    /**
     * Left empty because pull-to-refresh is turned off in initView.
     */
    @Override
    protected void onRefresh(RecyclerView recyclerView) {
    }

    @Override
    protected void initView(PullRecyclerView recyclerView) {
        mTxtTitle.setText(TYPE_SEARCH);
        mAdapter = new ArticleListAdapter();
        mAdapter.setClickListener(new ClickableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                onItem((CategoryModel) item);
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Refresh is turned off, so a new search starts only from the search button or a hot-word
        // tap.
        recyclerView.setRefreshEnabled(false);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mKeyWord = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Injection has to come before the next two lines, which use mPresenter. attachView has to
        // precede requestHotWord because the presenter may call back into mView at once, when
        // cached hot words exist.
        FragmentComponentImpl
                .builder()
                .setAppComponent(getApplicationComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
        mPresenter.requestHotWord(getActivity());
    }

    public void initBtnKeywordDatas(final List<String> mData, FlowLayout flowLayout) {
        // lastColorIndex starts at 0, so the first word never gets background 0; a draw equal to
        // the previous one is retried without advancing i.
        int lastColorIndex = 0;
        // pick a random color per word, never the same as the previous one
        for (int i = 0; i < mData.size(); ) {
            // Math.random() * 100 lies in [0, 100), and % 4 maps it into [0, 4), so the cast gives
            // 0 to 3; for example 57.3 % 4 is 1.3, which gives index 1, the green background.
            int colorIndex = (int) (Math.random() * 100 % 4);
            if (colorIndex != lastColorIndex) {
                TextView textView = createButtonView();
                bindSearchHotWord(colorIndex, textView);
                textView.setText(mData.get(i));
                flowLayout.addView(textView);
                i++;
            }
            lastColorIndex = colorIndex;
        }
    }

    private void bindSearchHotWord(int colorIndex, TextView textView) {
        // Maps indexes 0 to 3 to the four keyword backgrounds; any other value leaves the default
        // background.
        switch (colorIndex) {
            case 0:
                textView.setBackgroundResource(R.drawable.user_keyword_button_brightgreen_selector);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.user_keyword_button_green_selector);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.user_keyword_button_blue_selector);
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.user_keyword_button_orange_selector);
                break;
            default:
                break;
        }
    }

    private TextView createButtonView() {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.horizontalSpacing = 50;
        TextView view = new TextView(getActivity());
        view.setLayoutParams(layoutParams);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        // A tap puts the word's trimmed text into mKeyWord and starts a new search, but the search
        // box text is left as it was.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyWord = ((TextView) v).getText().toString().trim();
                onRequest(true);
            }
        });
        return view;
    }


    @OnClick(R.id.cancle_search)
    void onClickCancle() {
        hideSearchResultView();
    }

    @OnClick(R.id.search_btn)
    void onClickSearch(View view) {
        onRequest(true);
    }

    @Override
    public void initHotWords(List<String> mHotWords) {
        // An empty list leaves the flow layout as it is.
        if (mHotWords.size() > 0) {
            initBtnKeywordDatas(mHotWords, mHotWordView);
        }
    }

    @Override
    public void showSearchResult(List<CategoryModel> categoryModels, boolean isRefresh) {
        // The flag starts as true and is changed only on the path that passes it to finishLoad.
        boolean hasMore = true;
        // A null list skips finishLoad and leaves the loader as it was, yet the result view is
        // still shown.
        if (categoryModels != null) {
            mAdapter.addAll(categoryModels);
            // A new search clears the adapter in onRequest, so a count of 0 here means the first
            // page came back empty. An empty load-more page instead falls through to the else
            // branch with a size of 0.
            if (mAdapter.getItemCount() == 0 && isRefresh) {
                finishLoad(true, false, "没有搜索结果");
            } else {
                // A page with fewer than 20 rows ends paging; 20 rows keep load-more on, and 12
                // turn it off.
                hasMore = categoryModels.size() < 20 ? false : true;
                finishLoad(false, hasMore, "");
            }
        }
        showSearchResultView();
        hideLoading();
    }

    @Override
    public void showRequestError() {
        // Any failure, on the first page or on load-more, is shown the same way as an empty
        // result.
        finishLoad(true, false, "没有搜索结果");
        showSearchResultView();
        hideLoading();
    }

    /**
     * Does nothing when StringUtils.isEmpty rejects the keyword. A new search takes the typed
     * keyword, restarts at page 1 and clears old rows; load-more asks for the next page of the
     * keyword searched last.
     */
    private void onRequest(boolean isRefresh) {
        // A new search takes the box text, while load-more reuses mSearchedWord, so editing the
        // box between pages doesn't change what the next page asks for.
        String keyWord = isRefresh ? mKeyWord : mSearchedWord;
        if (!StringUtils.isEmpty(keyWord)) {
            if (isRefresh) {
                mSearchedWord = keyWord;
                mPageNum = 1;
                mAdapter.clear();
                KeyboardUtils.hideKeyboard(getActivity(), mEditSearch);
                // Only a new search shows the full loading view; load-more relies on the list's
                // own footer.
                showLoading(R.id.main_search_view);
            } else {
                mPageNum++;
            }
            mPresenter.searchKeyWords(keyWord, mPageNum, isRefresh);
        }
    }

    private void onItem(CategoryModel model) {
        // The cast requires the host activity to be MainActivity, or it throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.addFragment(DetailFragment.newInstance(model));
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class is torn down.
        mPresenter.detachView();
        super.onDestroy();

    }
}
