/*
 * Gives screens two fragment helpers and a findViewById shorthand: setFragment replaces whatever
 * the window's content view holds, and showFragment replaces the fragment in a given container,
 * each in one committed transaction.
 */
package com.milebex.android.act.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the toolbar screens: shows a fragment in a container.
 */
public class BaseActivity extends AppCompatActivity {

    public void setFragment(Fragment fragment) {
        showFragment(android.R.id.content, fragment);
    }

    public void showFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
