/*
 * Hosts fragments under a toolbar. onCreate sets the activity_toolbar layout, then initToolbar
 * looks up the toolbar and container views and installs the toolbar as the support action bar with
 * a home button. Fragments go into the container view, and the home button finishes the activity.
 * setContentView is overridden so that a subclass layout is inflated into the container instead of
 * replacing the toolbar layout. That override works only after onCreate has set container.
 */
package com.milebex.android.act.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.milebex.android.R;

public class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;
    public FrameLayout container;

    public int getLayoutId() {
        return R.layout.activity_toolbar;
    }

    /**
     * Set fragment.
     */
    @Override
    public void setFragment(Fragment fragment) {
        super.showFragment(R.id.container, fragment);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void initToolbar() {
        container = (FrameLayout) findView(R.id.container);
        toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextAppearance(this.getApplicationContext(), R.style.ActionBar_Title);
        setSupportActionBar(toolbar);

        // All three flags are set so the navigation icon shows and its clicks arrive as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        setNavigationIconRes(R.drawable.ic_action_home);
    }

    public void setNavigationIconRes(int res) {
        toolbar.setNavigationIcon(res);
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commit();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because this class's own setContentView adds into
        // container, which is still null at this point.
        super.setContentView(getLayoutId());
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setContentView(int id) {
        container.addView(LayoutInflater.from(ToolbarActivity.this).inflate(id, null));
    }

    @Override
    public void setTitle(int id) {
        toolbar.setTitle(id);
    }
}
