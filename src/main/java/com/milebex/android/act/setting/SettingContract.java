/*
 * Lets the presenter show the version name and set the visibility of the user section.
 */
package com.milebex.android.act.setting;

/**
 * 设置界面MVP通信接口
 */
public interface SettingContract {

    interface SettingView {


        void showVersionName(String versionName);

        void showUserLayout(int visibility);

    }

}
