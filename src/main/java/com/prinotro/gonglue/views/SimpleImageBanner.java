/*
 * An image carousel of BannerModel items. Each page is an ImageView sized from the screen width,
 * and the title text follows the selected page. Tapping a page opens that item's detail fragment
 * in the hosting MainActivity.
 */
package com.prinotro.gonglue.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mawmd.corelib.widgets.banner.BaseBanner;
import com.baidu.mawmd.corelib.widgets.banner.BaseIndicatorBanner;
import com.prinotro.gonglue.R;
import com.prinotro.gonglue.models.BannerModel;
import com.prinotro.gonglue.ui.MainActivity;
import com.prinotro.gonglue.ui.article.DetailFragment;
import com.prinotro.gonglue.utils.ImageLoader;

/**
 * dataList and displayMetrics used below come from BaseIndicatorBanner.
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerModel, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createItemView(int position) {
        // position indexes dataList directly, so it must be within the list's bounds.
        final BannerModel item = dataList.get(position);


        ImageView iv = new ImageView(getContext());
        iv.setClickable(true);

        int width = displayMetrics.widthPixels;
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height keeps a 640:360 ratio to the screen width. For a 1080-pixel width, 1080 × 360 /
        // 640 = 607.5, truncated to 607 pixels.
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 360 * 1.0f / 640)));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder drawable shows until the thumbnail loads.
        ImageLoader.loadImageWithPlaceholder(item.thumb, iv, R.drawable.default_img_normal);

        // The listener is installed again for each item view that is created, and each new one
        // replaces the last. The clicked position is looked up in dataList when the click happens.
        // The context must be a MainActivity, or the cast fails.
        setOnItemClickL(new BaseBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((MainActivity) getContext())
                        .showFragment(DetailFragment.newInstance(dataList.get(position)));
            }
        });
        return iv;
    }

    @Override
    public void onTitleSelected(TextView tvTitle, int position) {
        // The caption is taken from the same dataList entry as the page at that position.
        final BannerModel item = dataList.get(position);
        tvTitle.setText(item.title);
    }
}
