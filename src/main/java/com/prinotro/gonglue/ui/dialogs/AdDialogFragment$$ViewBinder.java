/*
 * Binds the ad dialog's image and close icon from the given source and wires each to a debounced
 * listener calling the fragment's join or close handler. The holder keeps both views so unbind can
 * clear the image field, remove both listeners and drop the fragment. bind casts an untyped target
 * and delegates to bindViews.
 */
package com.prinotro.gonglue.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class AdDialogFragment$$ViewBinder<T extends com.prinotro.gonglue.ui.dialogs.AdDialogFragment> implements ViewBinder {
	public Unbinder bindViews(final Finder finder, final T target, final Object source) {
		AdDialogBindingHolder<T> unbinder = createUnbinder(target);
		View view;
		// One lookup of the ad image serves both as the bound field and as the join button.
		view = finder.findRequiredView(source, R.id.ad_img, "field 'mAdImage' and method 'onClickJoin'");
		target.mAdImage = finder.castView(view, R.id.ad_img, "field 'mAdImage'");
		unbinder.adView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickJoin();
			}
		});
		// The close icon only gets a listener; no fragment field receives it.
		view = finder.findRequiredView(source, R.id.icon_close, "method 'onClickClose'");
		unbinder.closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickClose();
			}
		});
		return unbinder;
		}
		protected AdDialogBindingHolder<T> createUnbinder(T target){
		return new AdDialogBindingHolder(target);
		}
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViews(finder, (T) target, source);
		}
	protected static class AdDialogBindingHolder<T extends AdDialogFragment> implements Unbinder {
		private T target;
		View adView;
		View closeView;
		protected AdDialogBindingHolder(T target){
		this.target = target;
		}
		public void unbind() {
		unbindFields(target);
		// adView and closeView are set only in bindViews, so unbind works only after binding.
		adView.setOnClickListener(null);
		closeView.setOnClickListener(null);
		target = null;
		}
		protected void unbindFields(T target) {
			target.mAdImage = null;
		}
		}
	}
