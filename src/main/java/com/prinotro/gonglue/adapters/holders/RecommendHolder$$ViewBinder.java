/*
 * Fills the five view fields of a RecommendHolder from its inflated layout: the thumbnail, name,
 * size, description and download button. bind casts the untyped target to T and delegates to
 * bindViews, which finds each required id in source through the Finder, casts it and assigns the
 * holder's field. The unbinder from createUnbinder only holds the holder and sets that reference
 * to null on unbind, so the view fields stay assigned.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class RecommendHolder$$ViewBinder<T extends RecommendHolder>
    implements ViewBinder{

    public Unbinder bindViews(Finder finder,
        T target, Object source) {
        RecommendViewUnbinder<T> unbinders = createUnbinder(target);

        target.mImageThumb = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.game_thumb, "field 'mImageThumb'"),
            R.id.game_thumb, "field 'mImageThumb'");
        target.mNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_name, "field 'mNameText'"),
            R.id.game_name, "field 'mNameText'");
        target.mSizeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_size, "field 'mSizeText'"),
            R.id.game_size, "field 'mSizeText'");
        target.mDescriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_description,
            "field 'mDescriptionText'"), R.id.game_description, "field 'mDescriptionText'");
        // The download button is bound as a TextView, so the view with id down_btn has to be a
        // TextView or a subclass for this cast to succeed.
        target.mDownBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.down_btn, "field 'mDownBtn'"),
            R.id.down_btn, "field 'mDownBtn'");

        return unbinders;
    }

    protected RecommendViewUnbinder<T> createUnbinder(T target) {
        return new RecommendViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind( Finder finder,
        Object target, Object source) {
        return bindViews(finder, (T)target, source);
    }

    protected static class RecommendViewUnbinder<T extends RecommendHolder>
        implements Unbinder {
        private T target;

        protected RecommendViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
