/*
 * Supplies the settings screen with the version name and with whether the user section is visible.
 * It also logs out through UserSession and then hides that section.
 */
package com.milebex.android.act.setting;

import android.content.Context;
import android.view.View;

import com.milebex.android.domain.models.SettingsModel;
import com.milebex.android.util.UserSession;

import javax.inject.Inject;

public class SettingPresenter {


    SettingContract.SettingView view;

    Context context;
    @Inject
    SettingsModel settingsModel;


    public SettingPresenter(Context context) {
        this.context = context;
        this.settingsModel = new SettingsModel();

    }


    public void logout() {
        UserSession.logout(context);
        view.showUserLayout(View.GONE);
    }



    /**
     * Must be called before logout, which uses view. It pushes the version and login state
     * straight away.
     */
    public void attachView(SettingContract.SettingView view) {
        this.view = view;
        view.showVersionName(settingsModel.getVersionName(context));
        // Visibility follows the login state at attach time and is not read again later; logout
        // sets it to GONE.
        view.showUserLayout(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

    }




}
