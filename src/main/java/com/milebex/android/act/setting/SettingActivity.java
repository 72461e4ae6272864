/*
 * Hosts the settings screen: sets the toolbar title and places a new SettingFragment as its
 * content each time onCreate runs.
 */
package com.milebex.android.act.setting;

import android.os.Bundle;

import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;

/**
 * 设置界面
 */
public class SettingActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.set_title);
        setFragment(new SettingFragment());
    }

}
