/*
 * Extends the pull-recycler binder for the feedback screen. bindViews runs the parent binding,
 * then fills the title and reply fields and wires a debounced send listener. Each bind and
 * createUnbinder overload casts its target and funnels into the typed version, so whichever
 * signature the parent calls, the feedback holder is made and the feedback views are bound. The
 * holder's unbind overloads lead to unbindFields, which runs the parent's unbind before clearing
 * the feedback fields and the send listener.
 */
package com.prinotro.gonglue.ui.feekback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.prinotro.gonglue.R;
import com.prinotro.gonglue.ui.core.BaseFragment;
import com.prinotro.gonglue.ui.core.BaseFragment$$ViewBinder;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment;
import com.prinotro.gonglue.ui.core.BasePullRecyclerFragment$$ViewBinder;

public class FeedBackFragment$$ViewBinder<T extends com.prinotro.gonglue.ui.feekback.FeedBackFragment> extends BasePullRecyclerFragment$$ViewBinder {
	public Unbinder bindViews(final Finder finder, final T target, final Object source) {
		// The cast holds only if the parent's bind returns the holder made by this class's
		// createUnbinder overrides; sendView is then set on that same holder.
		FeedBackBindingHolder<T> unbinder = (FeedBackBindingHolder<T>) super.bind(finder, target, source);
		View view;
		target.mTxtTitle = finder.castView(finder.findRequiredView(source, R.id.fragment_title, "field 'mTxtTitle'"), R.id.fragment_title, "field 'mTxtTitle'");
		target.mReplyEdit = finder.castView(finder.findRequiredView(source, R.id.feedback_reply, "field 'mReplyEdit'"), R.id.feedback_reply, "field 'mReplyEdit'");
		// The send button has no fragment field; the holder keeps it so its listener can be
		// removed.
		view = finder.findRequiredView(source, R.id.send, "method 'send'");
		unbinder.sendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.send();
			}
		});
		return unbinder;
		}
		protected FeedBackBindingHolder<T> createUnbinder(T target){
		return new FeedBackBindingHolder(target);
		}
	@Override
	public Unbinder bind(Finder finder, BaseFragment target, Object source) {
		return bindViews(finder, (T) target, source);
		}
	@Override
	public Unbinder bind(Finder finder, BasePullRecyclerFragment target, Object source) {
		return bindViews(finder, (T) target, source);
		}
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViews(finder, (T) target, source);
		}
	@Override
	protected BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
		// Casting to T makes the call resolve to the typed createUnbinder, the most specific
		// overload, rather than recursing here.
		return createUnbinder((T) target);
		}
	@Override
	protected BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder createUnbinder(BasePullRecyclerFragment target) {
		return createUnbinder((T) target);
		}
	protected static class FeedBackBindingHolder<T extends FeedBackFragment> extends BasePullRecyclerFragment$$ViewBinder.PullRecyclerFragmentUnbinder {
		View sendView;
		protected FeedBackBindingHolder(T target){
		super(target);
		}
		protected void unbindFields(T target) {
			// Parent fields are cleared before the feedback ones.
			super.unbind(target);
			target.mTxtTitle = null;
			target.mReplyEdit = null;
			sendView.setOnClickListener(null);
		}
		@Override
		protected void unbind(BaseFragment target) {
			unbindFields((T) target);
		}
		@Override
		protected void unbind(BasePullRecyclerFragment target) {
			unbindFields((T) target);
		}
		}
	}
