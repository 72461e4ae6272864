package com.milebex.android.utils;

import android.content.Context;

import com.liuguangqiang.support.utils.PreferencesUtils;
import com.milebex.android.app.ReadApplication;

/**
 * App settings: save-data mode (no images) and notifications.
 */
public class SettingUtils {

    private static final String PREFS = "settings";
    private static final String KEY_SAVE_DATA = "save_data";
    private static final String KEY_NOTIFY = "notify";

    public static boolean showImage() {
        return !isSaveData(ReadApplication.getApplication());
    }

    public static boolean isSaveData(Context context) {
        return PreferencesUtils.getBoolean(context, PREFS, KEY_SAVE_DATA, false);
    }

    public static void setSaveData(Context context, boolean saveData) {
        PreferencesUtils.putBoolean(context, PREFS, KEY_SAVE_DATA, saveData);
    }

    public static boolean isNotifyEnabled(Context context) {
        return PreferencesUtils.getBoolean(context, PREFS, KEY_NOTIFY, true);
    }

    public static void setNotifyEnabled(Context context, boolean enabled) {
        PreferencesUtils.putBoolean(context, PREFS, KEY_NOTIFY, enabled);
    }
}
