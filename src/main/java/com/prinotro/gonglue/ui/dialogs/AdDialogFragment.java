/*
 * Shows a full-screen translucent ad popup. onViewCreated binds the views, reads the ad model
 * stored under "bean" in the arguments and loads its top_thumb into the image. Tapping the image
 * goes through onClickJoin, and the close icon dismisses. The ad field links onViewCreated and
 * onClickJoin, so the join handler sees an ad only once the view has been created.
 */
package com.prinotro.gonglue.ui.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.AdModel;
import com.prinotro.gonglue.utils.ImageLoader;
import com.prinotro.gonglue.utils.SystemUtils;

public class AdDialogFragment extends DialogFragment {

    /**
     * Stays null until onViewCreated finds an ad in the arguments; onClickJoin checks for null
     * before use.
     */
    AdModel ad;

    @BindView(R.id.ad_img)
    ImageView mAdImage;

    @OnClick
    void onClickClose(){
        dismiss();
    }

    /**
     * Reads the ad set from the arguments in onViewCreated. top_url is opened only when there is an
     * ad with a non-empty one, and the dialog is dismissed either way.
     */
    @OnClick
    void onClickJoin(){
        if (ad != null && !TextUtils.isEmpty(ad.top_url)) {
            SystemUtils.openUrl(getActivity(), ad.top_url);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the platform's translucent no-title theme keeps the dialog window but
        // lets the activity show behind the ad.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_pop, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the argument read, because the image load writes into
        // mAdImage.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            ad = (AdModel) args.get("bean");
            if (ad != null) {
                ImageLoader.loadImage(ad.top_thumb, mAdImage);
            }
        }
        getArguments().get("bean");
    }
}
