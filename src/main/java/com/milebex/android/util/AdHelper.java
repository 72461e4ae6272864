package com.milebex.android.util;

import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.AdManager;

public class AdHelper {

    /**
     * A null config leaves the stored value unchanged.
     */
    public static void saveConfig(AdManager config) {
        if (config != null) {
            Logger.d("AdManager huawei:" + config.huawei);
            PreferencesUtils.putInt(ReadApplication.getApplication(),
                    "AD_CONTROLLER",
                    "AD_HUAWEI",
                    config.huawei);
        }
    }

    public static boolean isAdEnabled() {
        if ("oppo".equals("huawei")) {
            return isHuaweiAdEnabled();
        } else {
            return true;
        }
    }

    /**
     * Only a stored value of exactly 1 enables ads. A missing value reads as 0, which means
     * disabled.
     */
    private static boolean isHuaweiAdEnabled() {
        return PreferencesUtils.getInt(ReadApplication.getApplication(),
                "AD_CONTROLLER",
                "AD_HUAWEI", 0) == 1;
    }

}
