/*
 * Stand-in for org.benoit.core.base.CoreFragment, a base library that no package registry serves.
 * Written from the app's calls: a support Fragment that inflates its page, opens pages on top of
 * itself and goes back, and ties requests to its view through RxLifecycle's bindToLifecycle.
 */
package org.benoit.core.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class CoreFragment extends RxFragment {

    public abstract int getContentViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    /**
     * Opens fragment on top of the current page in the activity's container.
     */
    public void start(Fragment fragment) {
        ((CoreActivity) getActivity()).addFragment(fragment);
    }

    /**
     * Goes back one page.
     */
    public void pop() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
