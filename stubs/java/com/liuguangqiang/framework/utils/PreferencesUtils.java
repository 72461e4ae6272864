// Stand-in for the com.liuguangqiang framework library (not served by any registry):
// PreferencesUtils, values kept in the named SharedPreferences file.
package com.liuguangqiang.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Null when the key is not stored.
     */
    public static String getString(Context context, String fileName, String key) {
        return prefs(context, fileName).getString(key, null);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    /**
     * -1 when the key is not stored.
     */
    public static int getInt(Context context, String fileName, String key) {
        return getInt(context, fileName, key, -1);
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        return prefs(context, fileName).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return prefs(context, fileName).getBoolean(key, defaultValue);
    }
}
