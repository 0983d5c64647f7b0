/*
 * Comment row: the constructor inflates item_comment and binds its three text views, and bind
 * copies the model's content, date and nick into them.
 */
package com.prinotro.gonglue.adapters.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.CommentModel;

public class CommentHolder extends RelativeLayout {
    @BindView(R.id.tv_comment)
    TextView mComment;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.name)
    TextView mName;



    public CommentHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_comment, this);
        ButterKnife.bind(this);
    }

    /**
     * Each of the three views is overwritten on every call, so a reused row shows nothing of its
     * previous comment.
     */
    public void bind(CommentModel model) {
        mComment.setText(model.content);
        mTime.setText(model.date);
        mName.setText(model.nick);


    }


}
