/*
 * Runs the feedback screen. initView sets the title, injects the presenter through the fragment
 * component and attaches itself to it. send checks the typed text and passes it to the presenter,
 * and onFeedbackResult reports the outcome. onDestroyView detaches before the parent tears down
 * the view, so the presenter no longer holds this fragment.
 */
package com.prinotro.gonglue.ui.feekback;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mawmd.corelib.util.ToastUtils;
import com.baidu.mawmd.corelib.widgets.pullview.PullRecyclerView;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.ResponseModel;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.utils.KeyboardUtils;
import com.prinotro.gonglue.utils.StringUtils;

public class FeedBackFragment extends BasePullRecyclerFragment implements FeedBackContract.FeedBackView {

    @BindView(R.id.feedback_reply)
    EditText mReplyEdit;

    @BindView(R.id.fragment_title)
    TextView mTxtTitle;

    /**
     * Set by the members injector during initView and null before that.
     */
    FeedBackPresenter presenter;

    @OnClick
    void send() {
        String content = mReplyEdit.getText().toString();
        // Empty text shows a toast and returns without reaching the presenter.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.getInstance(getActivity()).show(getActivity(), "内容不能为空");
            return;
        }
        presenter.submitFeedback(content);
    }

    @Override
    protected void onLoadMore(RecyclerView swipeTarget) {

    }

    @Override
    protected void onRefresh(RecyclerView swipeTarget) {

    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        mTxtTitle.setText("意见反馈");
        // Injection must come before attachView, since presenter is null until the injector sets
        // it.
        FragmentComponentImpl.builder()
                .setAppComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onFeedbackResult(ResponseModel responseModel) {
        // Success needs a non-null response whose info equals "success": the toast confirms, the
        // input is cleared and the keyboard hidden. A null result from a failed request, or any
        // other info, shows the failure toast.
        if (responseModel != null && responseModel.info.equals("success")) {
            ToastUtils.getInstance(getActivity()).show(getActivity(), "意见反馈成功");
            mReplyEdit.setText("");
            KeyboardUtils.hideKeyboard(getActivity(), mReplyEdit);
        }else{
            ToastUtils.getInstance(getActivity()).show(getActivity(), "意见反馈失败");
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
