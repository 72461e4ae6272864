/*
 * Base fragment that Dagger injects. It inflates the layout named by getLayoutResId, binds its
 * views with ButterKnife, and then passes getArguments to onArgumentsReady, so subclasses can use
 * bound views there.
 */
package com.milebex.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import dagger.android.support.DaggerFragment;

/**
 * An injected fragment that inflates and binds its layout, then hands over its arguments.
 */
public abstract class InjectableFragment extends DaggerFragment {

    public abstract int getLayoutResId();

    public void onArgumentsReady(Bundle args) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens before the view is returned, so the bound fields are already set when
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null for a fragment created without arguments, and onArgumentsReady
        // receives that null as it is.
        onArgumentsReady(getArguments());
    }

    public void startActivityClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
