/*
 * Row view for a strategy with a download button. bind shows the title and a square thumbnail and
 * tags the button with the model; a click on the button reads that tag and passes the model's
 * download_url to SystemUtils.viewUrl.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.StrategyModel;
import com.prinotro.gonglue.utils.ImageLoader;
import com.prinotro.gonglue.utils.SystemUtils;

public class CompleteHolder extends FrameLayout {

    @BindView(R.id.icon)
    ImageView mIconThumb;

    @BindView(R.id.title)
    TextView mTxtTitle;

    @BindView(R.id.download)
    TextView mDownload;

    public CompleteHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_complete, this);
        ButterKnife.bind(this);
    }


    public void bind(StrategyModel model) {
        // Keeps the last bound item on the button itself, so a click after the row is reused acts
        // on the current item.
        mDownload.setTag(R.id.tag_bean, model);
        mTxtTitle.setText(model.getCategoryTitle());
        ImageLoader.loadSquareImage(model.thumb, mIconThumb);

    }

    @OnClick(R.id.download)
    public void clickDownload(View view) {

        StrategyModel model = (StrategyModel) view.getTag(R.id.tag_bean);
        // The tag is null when bind has not run yet, and then the click does nothing.
        if (model != null) {
            SystemUtils.viewUrl(getContext(), model.download_url);
        }
    }
}
