/*
 * Butter Knife binder for BaseFragment: bind looks up the optional back view in the source, keeps
 * it in the unbinder and sends its debounced clicks to the fragment's clickBack; unbind later
 * removes that listener. Subclasses may override createUnbinder to supply their own unbinder type.
 */
package com.prinotro.gonglue.ui.core;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.prinotro.gonglue.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // An optional lookup returns null when the layout has no back view, so binding still
        // succeeds and no listener is set.
        view = finder.findOptionalView(source, R.id.back, null);
        if (view != null) {
            unbinder.backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickBack();
                }
            });
        }
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    public static class FragmentUnbinder<T extends BaseFragment> implements Unbinder {
        private T target;

        View backView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once; target is cleared afterwards, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            if (backView != null) {
                backView.setOnClickListener(null);
            }
        }
    }
}
