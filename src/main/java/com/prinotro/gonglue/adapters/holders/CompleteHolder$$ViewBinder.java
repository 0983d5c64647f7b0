/*
 * Binds CompleteHolder's title, download and icon views from the given source, and wires clicks on
 * the download view to clickDownload through ButterKnife's debouncing click listener. The unbinder
 * it returns keeps the download view so that unbind can remove that listener.
 */
package com.prinotro.gonglue.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class CompleteHolder$$ViewBinder<T extends CompleteHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CompleteUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTxtTitle'"), R.id.title, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) view;
    // This one view both fills mDownload and receives the click listener, which is why its
    // description names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.download, "field 'mDownload' and method 'clickDownload'");
    target.mDownload = (TextView) finder.castView(view, R.id.download, "field 'mDownload'");
    unbinder.downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickDownload(v);
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'mIconThumb'"), R.id.icon, "field 'mIconThumb'");
    target.mIconThumb = (ImageView) view;
    return unbinder;
  }

  protected CompleteUnbinder<T> createUnbinder(T target) {
    return new CompleteUnbinder<T>(target);
  }

  protected static class CompleteUnbinder<T extends CompleteHolder> implements Unbinder {
    private T holder;

    View downloadView;

    protected CompleteUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public void unbind() {
      // Removing the listener stops a later click from reaching clickDownload on this holder.
      downloadView.setOnClickListener(null);
      downloadView = null;
      holder = null;
    }
  }
}
