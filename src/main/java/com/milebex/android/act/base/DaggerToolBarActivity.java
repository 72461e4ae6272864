/*
 * Activity base that wraps each screen in a shared toolbar layout. onCreate sets that layout, then
 * init finds the container and toolbar and installs the toolbar as the action bar with an up
 * button. The overridden setContentView inflates a subclass layout into the container instead of
 * replacing the window content. Fragments added or replaced without an id also land in that
 * container, and the home button finishes the activity unless onHomeClick is overridden.
 */
package com.milebex.android.act.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.milebex.android.R;

public class DaggerToolBarActivity extends BaseDaggerActivity {

    public FrameLayout container;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the super version because the override below needs container, which init has not
        // set yet; init runs afterwards so its lookups see the inflated layout.
        super.setContentView(getContentView());
        init();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Only valid after onCreate has run init; before that container is null and this throws
        // NullPointerException.
        container.addView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        onHomeClick();
        return true;
    }

    @Override
    public void addFragment(Fragment fragment) {
        super.addFragment(R.id.container, fragment);
    }

    public void replaceFragment(Fragment fragment) {
        // commit is asynchronous, and like any commit it throws IllegalStateException if made
        // after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commit();
    }

    public void replaceFragment(int id, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(id, fragment).commit();
    }

    public void init() {
        container = (FrameLayout) findById(R.id.container);
        toolbar = (Toolbar) findById(R.id.toolbar);

        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.ActionBar_Title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        setNavigationIcon(R.drawable.ic_action_home);
    }

    public void setDisplayHomeAsUpEnabled(boolean flag) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
    }

    public void setDisplayShowTitleEnabled(boolean flag) {
        getSupportActionBar().setDisplayShowTitleEnabled(flag);
    }

    public void setNavigationIcon(@DrawableRes int resId) {
        toolbar.setNavigationIcon(resId);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        toolbar.setTitle(resId);
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * An override must still hold a FrameLayout with id container and a Toolbar with id toolbar,
     * or the casts in init fail.
     */
    public int getContentView() {
        return R.layout.activity_toolbar;
    }

    public void onHomeClick() {
        finish();
    }
}
