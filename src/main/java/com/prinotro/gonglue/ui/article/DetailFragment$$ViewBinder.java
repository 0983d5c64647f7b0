/*
 * Binds DetailFragment's view fields and click handlers within a given root, and undoes both.
 * bindFields runs the pull-recycler base binding first. It then finds each view by id and casts it
 * into its field. For share, like, unlike, back-to-top and send it installs a debounced click
 * listener that calls the matching fragment method. Every typed bind and createUnbinder overload
 * casts to DetailFragment and funnels into bindFields or newUnbinder, so calls through either base
 * class land here.
 */
package com.prinotro.gonglue.ui.article;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class DetailFragment$$ViewBinder<T extends DetailFragment> extends BasePullRecyclerFragment$$ViewBinder {
  public Unbinder bindFields(Finder finder, T target, Object source) {
    // The cast expects a DetailFragmentUnbinder, which this class's createUnbinder overrides
    // return for the base binding.
    DetailFragment$$ViewBinder.DetailFragmentUnbinder unbinder = (DetailFragment$$ViewBinder.DetailFragmentUnbinder) super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) finder.castView(view, R.id.fragment_title, "field 'mTxtTitle'");
    // The description names both the field and the handler, because this view is stored and also
    // gets a click listener.
    view = (View) finder.findRequiredView(source, R.id.share, "field 'mShare' and method 'share'");
    target.mShare = (ImageView) finder.castView(view, R.id.share, "field 'mShare'");
    // The unbinder keeps this view so that it can remove the listener later, after the field has
    // been nulled.
    unbinder.shareView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one is
    // released, then calls target.share().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.comment_reply, "field 'mCommentEdit'");
    target.mCommentEdit = (EditText) finder.castView(view, R.id.comment_reply, "field 'mCommentEdit'");
    view = (View) finder.findRequiredView(source, R.id.like, "field 'mLike' and method 'like'");
    target.mLike = (ImageView) finder.castView(view, R.id.like, "field 'mLike'");
    unbinder.likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // like and unlike receive the clicked view, while share and backToTop take no argument.
        target.like(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unlike, "field 'mUnLike' and method 'unlike'");
    target.mUnLike = (ImageView) finder.castView(view, R.id.unlike, "field 'mUnLike'");
    unbinder.unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlike(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = (LinearLayout) finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = (View) finder.findRequiredView(source, R.id.back_top, "field 'mBackTop' and method 'backToTop'");
    target.mBackTop = (ImageView) finder.castView(view, R.id.back_top, "field 'mBackTop'");
    unbinder.backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToTop();
      }
    });
    // send is bound only as a click handler; no field holds this view.
    view = (View) finder.findRequiredView(source, R.id.send, "method 'send'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    return unbinder;
  }

  protected DetailFragmentUnbinder<T> newUnbinder(T target) {
    return new DetailFragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return bindFields(finder, (T) (DetailFragment) target, source);
  }

  /**
   * Bind entry point through the pull-recycler base type, routed to the same field binding.
   */
  @Override
  public Unbinder bind(Finder finder, BasePullRecyclerFragment target, Object source) {
    return bindFields(finder, (T) (DetailFragment) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFields(finder, (T) (DetailFragment) target, source);
  }

  @Override
  protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
    return newUnbinder((T) (DetailFragment) target);
  }

  /**
   * Base-class unbinder creation for the pull-recycler binding also yields a
   * DetailFragmentUnbinder.
   */
  @Override
  protected BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder createUnbinder(BasePullRecyclerFragment target) {
    return newUnbinder((T) (DetailFragment) target);
  }

  /**
   * Besides clearing fields, this holds the five clickable views whose listeners must be detached
   * on unbind.
   */
  protected static class DetailFragmentUnbinder<T extends DetailFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder {

    View shareView;

    View likeView;

    View unlikeView;

    View backTopView;

    View sendView;

    protected DetailFragmentUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbind runs first, then this fragment's fields are nulled and the listeners are
     * removed.
     */
    protected void unbindFields(T target) {
      super.unbind(target);
      target.mTxtTitle = null;
      // Each listener captures the fragment, so removing it stops the views from holding the
      // fragment.
      shareView.setOnClickListener(null);
      target.mShare = null;
      target.mCommentEdit = null;
      likeView.setOnClickListener(null);
      target.mLike = null;
      unlikeView.setOnClickListener(null);
      target.mUnLike = null;
      target.mBottomBar = null;
      backTopView.setOnClickListener(null);
      target.mBackTop = null;
      sendView.setOnClickListener(null);
    }

    @Override
    protected void unbind(BaseFragment target) {
      unbindFields((T) (DetailFragment) target);
    }

    /**
     * Unbind through the pull-recycler base type also clears this subclass's fields.
     */
    @Override
    protected void unbind(BasePullRecyclerFragment target) {
      unbindFields((T) (DetailFragment) target);
    }
  }
}
