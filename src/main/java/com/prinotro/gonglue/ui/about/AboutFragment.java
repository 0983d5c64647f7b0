/*
 * Shows the about page: a title, an HTML body and a square thumbnail, fetched through
 * AboutPresenter. On view creation it shows the loading state, injects and attaches the presenter,
 * then starts loading. The presenter answers through showAbout, where a null model switches to the
 * error state. Tapping that state reloads. The presenter is detached when the view is destroyed.
 */
package com.prinotro.gonglue.ui.about;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.di.FragmentComponentImpl;
import com.prinotro.gonglue.models.AboutModel;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.utils.ImageLoader;

public class AboutFragment extends BaseFragment implements AboutContract.AboutView {

    /**
     * Set by injection inside onViewCreated; it is null before that.
     */
    AboutPresenter presenter;

    @BindView(R.id.fragment_title)
    TextView mTxtToolbarTitle;
    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.content)
    TextView mTxtContent;
    @BindView(R.id.thumb)
    ImageView mImgThumb;

    @Override
    public void showAbout(AboutModel model) {
        // A null model is how the presenter reports a failed fetch.
        if (model != null) {
            // title and content carry HTML markup and are rendered as styled text.
            mTxtTitle.setText(Html.fromHtml(model.title));
            ImageLoader.loadSquareImage(model.thumb, mImgThumb);
            mTxtContent.setText(Html.fromHtml(model.content));
            hideLoading();
        } else {
            showError();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_about;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected void onErrorClick(View v) {
        // A retry puts the loading state back over about_view before sending a fresh request.
        showLoading(R.id.about_view);
        presenter.loadAbout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        showLoading(R.id.about_view);
        mTxtToolbarTitle.setText("关于我们");
        // Injection must come before attachView and loadAbout, because both use the presenter
        // field.
        FragmentComponentImpl.builder().setAppComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        presenter.loadAbout();
    }
}
