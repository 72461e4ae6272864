/*
 * Static holder for device values that init fills from a context: the ANDROID_ID and a cover size
 * derived from the screen width. Every field keeps its default until init runs.
 */
package com.milebex.android.config;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Device facts filled at start: the id sent with every request and the cover size of the lists.
 */
public class DeviceInfo {

    public static String deviceId = "";

    public static int coverWidth;

    public static int coverHeight;

    /** Id of the running update download. */
    public static long downloadId;

    public static void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID is stored as an empty string, so init never leaves deviceId null.
        deviceId = id == null ? "" : id;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Covers are a fifth of the screen width, at a 3:4 aspect.
        coverWidth = metrics.widthPixels / 5;
        coverHeight = coverWidth * 4 / 3;
    }
}
