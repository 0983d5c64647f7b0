/*
 * Binds the upgrade dialog. bindViews fills the content text, divider line and cancel view fields
 * and attaches debounced listeners that pass the clicked view to onClickCancel and
 * onClickUpgraded. The holder keeps the two clickable views so unbind can null the three fields,
 * remove both listeners and release the fragment, which means bindViews must have run first.
 */
package com.prinotro.gonglue.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class UpgradedDialogFragment$$ViewBinder<T extends com.prinotro.gonglue.ui.dialogs.UpgradedDialogFragment> implements ViewBinder {
	public Unbinder bindViews(final Finder finder, final T target, final Object source) {
		UpgradedDialogBindingHolder<T> unbinder = createUnbinder(target);
		View view;
		// The description string names the field in the error raised when the view is absent or is
		// not a TextView.
		target.mTxtContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mTxtContent'"), R.id.content, "field 'mTxtContent'");
		target.mViewLine = finder.findRequiredView(source, R.id.line, "field 'mViewLine'");
		// The cancel view is both stored on the fragment, so setupDialog can hide it, and used as
		// a click target.
		view = finder.findRequiredView(source, R.id.cancel, "field 'mViewCancel' and method 'onClickCancel'");
		target.mViewCancel = view;
		unbinder.cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickCancel(view);
			}
		});
		// The upgrade button gets no fragment field; only the holder keeps it for unbinding.
		view = finder.findRequiredView(source, R.id.upgraded, "method 'onClickUpgraded'");
		unbinder.upgradeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickUpgraded(view);
			}
		});
		return unbinder;
		}
		protected UpgradedDialogBindingHolder<T> createUnbinder(T target){
		return new UpgradedDialogBindingHolder(target);
		}
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViews(finder, (T) target, source);
		}
	protected static class UpgradedDialogBindingHolder<T extends UpgradedDialogFragment> implements Unbinder {
		private T target;
		View cancelView;
		View upgradeView;
		protected UpgradedDialogBindingHolder(T target){
		this.target = target;
		}
		public void unbind() {
		unbindFields(target);
		cancelView.setOnClickListener(null);
		upgradeView.setOnClickListener(null);
		target = null;
		}
		protected void unbindFields(T target) {
			target.mTxtContent = null;
			target.mViewLine = null;
			target.mViewCancel = null;
		}
		}
	}
