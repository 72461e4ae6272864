// Stand-in for the com.liuguangqiang support library (not served by any registry): PreferencesUtils,
// named SharedPreferences files; shares its storage with the framework library's class.
package com.liuguangqiang.support.utils;

import android.content.Context;

public class PreferencesUtils {

    public static void putInt(Context context, String fileName, String key, int value) {
        com.liuguangqiang.framework.utils.PreferencesUtils.putInt(context, fileName, key, value);
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        return com.liuguangqiang.framework.utils.PreferencesUtils.getInt(context, fileName, key, defaultValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        com.liuguangqiang.framework.utils.PreferencesUtils.putBoolean(context, fileName, key, value);
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return com.liuguangqiang.framework.utils.PreferencesUtils.getBoolean(context, fileName, key, defaultValue);
    }
}
