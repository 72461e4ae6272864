/*
 * Exposes the app's version name by passing the given Context to AppUtils.
 */
package com.milebex.android.domain.models;

import android.content.Context;

import com.liuguangqiang.framework.utils.AppUtils;

import javax.inject.Inject;

public class SettingsModel {

    @Inject
    public SettingsModel() {}

    public String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }
}
