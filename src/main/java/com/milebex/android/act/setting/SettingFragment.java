package com.milebex.android.act.setting;

// TEMP: scaffolding until the settings issue writes this screen.
public class SettingFragment extends android.support.v4.app.Fragment {
}
