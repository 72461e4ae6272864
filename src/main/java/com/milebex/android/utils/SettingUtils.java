/*
 * Keeps the save-data switch as a boolean in the "settings" preferences, off when it was never
 * set. showImage returns its inverse, read through the application context, so callers need no
 * Context of their own.
 */
package com.milebex.android.utils;

import android.content.Context;

import com.liuguangqiang.support.utils.PreferencesUtils;
import com.milebex.android.app.ReadApplication;

/**
 * App settings: save-data mode (no images).
 */
public class SettingUtils {

    private static final String PREFS = "settings";
    private static final String KEY_SAVE_DATA = "save_data";

    public static boolean showImage() {
        return !isSaveData(ReadApplication.getApplication());
    }

    public static boolean isSaveData(Context context) {
        return PreferencesUtils.getBoolean(context, PREFS, KEY_SAVE_DATA, false);
    }

    public static void setSaveData(Context context, boolean saveData) {
        PreferencesUtils.putBoolean(context, PREFS, KEY_SAVE_DATA, saveData);
    }
}
