/*
 * Presents an app upgrade prompt built from a version model passed under "VERSION_MODEL" in the
 * arguments. Once the view is bound, setupDialog shows the model's description as HTML. For a
 * forced upgrade it also hides the cancel button and its divider, blocks cancellation and makes
 * the back key finish the owning activity. Pressing upgrade opens the model's url, and a
 * non-forced prompt then dismisses.
 */
package com.prinotro.gonglue.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.VersionsModel;
import com.prinotro.gonglue.utils.SystemUtils;

public class UpgradedDialogFragment extends DialogFragment {

    @BindView(R.id.content)
    TextView mTxtContent;

    @BindView(R.id.line)
    View mViewLine;

    @BindView(R.id.cancel)
    View mViewCancel;

    /**
     * Set in setupDialog and read again by onClickUpgraded when upgrade is tapped.
     */
    VersionsModel versionModel;

    @OnClick
    void onClickCancel(View v) {
        // dismissAllowingStateLoss goes through even after the fragment's state is saved, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick
    void onClickUpgraded(View v) {
        SystemUtils.viewUrl(v.getContext(), versionModel.url);
        // A forced prompt stays on screen after the url is launched.
        if (!versionModel.isForce()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.UpgradedDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_upgraded, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // setupDialog reads the bound views, so it must follow the bind call.
        setupDialog();
    }

    void setupDialog() {
        Bundle args = getArguments();
        if (args != null) {
            versionModel = (VersionsModel) args.get("VERSION_MODEL");
            // Html.fromHtml turns the description's markup into styled text.
            mTxtContent.setText(Html.fromHtml(versionModel.description));
        }

        if (versionModel.isForce()) {
            mViewLine.setVisibility(View.GONE);
            mViewCancel.setVisibility(View.GONE);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //可根据多个按键的code来设置

                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        // A first back press finishes the owning activity instead of only closing
                        // the dialog, and returning true consumes the key; repeats and other keys
                        // return false and get default handling.
                        Activity activity = ((Dialog) dialog).getOwnerActivity();
                        activity.finish();
                        return true;
                    }
                    return false;
                }
            });
            // With the key listener, these keep a forced dialog open against both back and touches
            // outside it.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }
}
