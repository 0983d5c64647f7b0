/*
 * Stand-in for org.benoit.core.base.CoreActivity, a base library that no package registry serves.
 * Written from the app's calls: it hosts the app's pages as support Fragments in one container,
 * opening each new page on top of the current one on the back stack.
 */
package org.benoit.core.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class CoreActivity extends AppCompatActivity {
    private int containerId;

    /**
     * Puts the first page into the container; later pages open on top of it.
     */
    public void addFragment(int containerId, Fragment fragment) {
        this.containerId = containerId;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Opens a page on top of the current one; Back returns to the page under it.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void startFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        addFragment(fragment);
    }

    /**
     * Subscribes on the io threads and delivers on the main thread.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
