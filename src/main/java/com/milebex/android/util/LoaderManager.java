/*
 * Initialises the image loader with its default configuration and tracks a loaded or unloaded
 * status, persisted as an int in the LoaderUtils preferences. unload and markLoaded update memory
 * and storage together, and load restores the stored value, falling back to loaded. A notify
 * switch is stored alongside it and is enabled by default.
 */
package com.milebex.android.util;

import android.content.Context;

import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class LoaderManager {
    private static int statusUnloaded = 0;
    private static int statusLoaded = 1;
    private static int status = statusLoaded;
    private static boolean forceReady = true;

    public static void load(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        status = PreferencesUtils.getInt(context, "LoaderUtils", "LoaderStatus", statusLoaded);
    }

    public static void unload(Context context) {
        status = statusUnloaded;
        PreferencesUtils.putInt(context, "LoaderUtils", "LoaderStatus", status);
    }

    public static void markLoaded(Context context) {
        status = statusLoaded;
        PreferencesUtils.putInt(context, "LoaderUtils", "LoaderStatus", status);
    }

    public static void setNotifyEnabled(Context context, boolean enable) {
        PreferencesUtils.putBoolean(context, "LoaderUtils", "NOTIFY_ENABLE", enable);
    }

    public static boolean isNotifyEnabled(Context context) {
        return PreferencesUtils.getBoolean(context, "LoaderUtils", "NOTIFY_ENABLE", true);
    }

    public static void setForceReady(boolean ready) {
        forceReady = ready;
    }

    /**
     * While forceReady is true, which is its starting value, this returns true regardless of the
     * status.
     */
    public static boolean isReady() {
        return forceReady || status == statusLoaded;
    }

    public static boolean isLoaded() {
        return status == statusLoaded;
    }
}
