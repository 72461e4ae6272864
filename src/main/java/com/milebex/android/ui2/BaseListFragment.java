/*
 * Connects a recycler-view list fragment to Dagger and to its data source. Dagger fills
 * childFragmentInjector on attach, and that injector then serves the fragments nested in this one.
 * Results that arrive through ListCallback go to RVFragment's append and finish-loading steps.
 */
package com.milebex.android.ui2;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.milebex.android.listener.ListCallback;
import com.milebex.android.ui.fragment.RVFragment;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * A list fragment that injects itself on attach and receives its presenter's results.
 */
public abstract class BaseListFragment<T> extends RVFragment<T>
        implements HasSupportFragmentInjector, ListCallback<T> {

    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the injected field is set before any
        // superclass attach code or child fragment needs it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onLoaded(List<? extends T> list) {
        appendItems(list);
    }

    @Override
    public void onLoadFinished() {
        finishLoading();
    }
}
