/*
 * Drives the settings screen: onCreate attaches the view and fills in the version name and logout
 * visibility, and logout signs out through LoginManager and hides that control; call onCreate
 * first, since logout uses the view it stores.
 */
package com.milebex.android.act.setting;

import android.content.Context;
import android.view.View;

import com.milebex.android.domain.models.SettingsModel;
import com.milebex.android.utils.LoginManager;

import javax.inject.Inject;

public class SettingsPresenter implements SettingContract.Presenter {

    SettingContract.View view;

    @Inject
    SettingsModel settingsModel;

    Context mContext;

    public SettingsPresenter(Context context) {
        mContext = context;
        // Building the model here gives the presenter a model even when no injector runs; a later
        // injection replaces it.
        settingsModel = new SettingsModel();
    }

    @Override
    public void logout() {
        LoginManager.logout(mContext);
        view.setLogoutVisibility(View.GONE);
    }

    public void onCreate(SettingContract.View v) {
        view = v;
        view.setVersionName(settingsModel.getVersionName(mContext));
        // The logout control is shown only while LoginManager reports a logged-in user.
        view.setLogoutVisibility(LoginManager.isLogin() ? View.VISIBLE : View.GONE);
    }

}
