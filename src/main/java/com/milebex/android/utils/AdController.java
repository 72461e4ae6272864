/*
 * Decides whether ads are enabled: the huawei build flavor reads a stored int flag that
 * chkAdManager writes from an AdManager, and every other flavor always returns true.
 */
package com.milebex.android.utils;

import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.BuildConfig;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.AdManager;

public class AdController {

    private final static String AD_CONTROLLER = "AD_CONTROLLER";
    private final static String AD_HUAWEI = "AD_HUAWEI";
    private final static String FLAVOR_HUAWEI = "huawei";

    public static boolean enable() {
        if (BuildConfig.FLAVOR.equals(FLAVOR_HUAWEI)) {
            return enableHuawei();
        }
        return true;
    }

    private static boolean enableHuawei() {
        // The default of 0 keeps ads off on this flavor until chkAdManager has stored a 1; any
        // other stored value, such as 2, also counts as off.
        int huawei = PreferencesUtils.getInt(ReadApplication.getApplication(), AD_CONTROLLER, AD_HUAWEI, 0);
        return huawei == 1;
    }

    public static void chkAdManager(AdManager adManager) {
        // A null AdManager leaves the stored flag unchanged.
        if (adManager != null) {
            Logger.d("AdManager huawei:" + adManager.huawei);
            PreferencesUtils.putInt(ReadApplication.getApplication(), AD_CONTROLLER, AD_HUAWEI, adManager.huawei);
        }
    }
}
