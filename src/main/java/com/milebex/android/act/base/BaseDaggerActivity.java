/*
 * Fragment helpers for injected activities: addFragment adds on top of what the container already
 * holds rather than replacing it, so calling it twice for one container leaves both fragments
 * there; findById wraps findViewById.
 */
package com.milebex.android.act.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.milebex.android.ui2.InjectableActivity;

/**
 * An injected activity that adds fragments to a container.
 */
public abstract class BaseDaggerActivity extends InjectableActivity {

    public void addFragment(Fragment fragment) {
        addFragment(android.R.id.content, fragment);
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public View findById(int id) {
        return findViewById(id);
    }
}
