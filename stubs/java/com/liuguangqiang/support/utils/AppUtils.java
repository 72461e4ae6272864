// Stand-in for the com.liuguangqiang support library (not served by any registry): AppUtils, device
// and package facts.
package com.liuguangqiang.support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppUtils {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getVersionRELEASE() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The versionName of the calling package, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
