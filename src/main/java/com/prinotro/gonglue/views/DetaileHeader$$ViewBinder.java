/*
 * Wires DetaileHeader's fields to views in the inflated layout. It also attaches click listeners
 * that forward to the header's previous, next and favorite handlers. bind looks each view up by id
 * and casts it to the field's type. An unbinder is returned that keeps the clickable views.
 */
package com.prinotro.gonglue.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

/**
 * bind must run after the header's layout is inflated, because every lookup uses findRequiredView.
 * That call throws if an id is absent.
 */
public class DetaileHeader$$ViewBinder<T extends DetaileHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DetaileHeaderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mHeaderView = finder.findRequiredView(source, R.id.observable_scroll, "field 'mHeaderView'");
    target.mArticleTitle = finder.castView(view = finder.findRequiredView(source, R.id.article_title, "field 'mArticleTitle'"), R.id.article_title, "field 'mArticleTitle'");
    target.mTimeSource = finder.castView(view = finder.findRequiredView(source, R.id.time_source, "field 'mTimeSource'"), R.id.time_source, "field 'mTimeSource'");
    // One lookup serves both the field and the click handler. The description names both so that
    // an error message covers both uses.
    view = finder.findRequiredView(source, R.id.last_one, "field 'mLastOne' and method 'onLastOne'");
    target.mLastOne = finder.castView(view, R.id.last_one, "field 'mLastOne'");
    // The unbinder keeps a reference to each clickable view along with the target.
    unbinder.lastOneView = view;
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled. This limits repeated navigation from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastOne(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_article, "field 'mNextArticle' and method 'onNextArticle'");
    target.mNextArticle = finder.castView(view, R.id.next_article, "field 'mNextArticle'");
    unbinder.nextArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextArticle(v);
      }
    });
    // The favorite button forwards to collection(), which adds or removes the article depending on
    // the button's selected state.
    view = finder.findRequiredView(source, R.id.collection, "field 'mCollection' and method 'collection'");
    target.mCollection = finder.castView(view, R.id.collection, "field 'mCollection'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection(v);
      }
    });
    target.mWebView = finder.castView(view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    return unbinder ;
  }
  protected DetaileHeaderUnbinder<T> createUnbinder(T target) {
    return new DetaileHeaderUnbinder<>(target);
  }

  protected static class DetaileHeaderUnbinder<T extends DetaileHeader> implements Unbinder {
    private T target;
    View lastOneView;
    View nextArticleView;
    View collectionView;
    protected DetaileHeaderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Unbinding only clears the target reference. The stored views and their listeners stay in
      // place.
      target = null;
    }
  }

}
