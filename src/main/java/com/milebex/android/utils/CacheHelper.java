/*
 * Holds a global NO_CACHE switch that callers set directly; cacheControll and timestamp return
 * values only while it is true and null otherwise, and restore switches it back off.
 */
package com.milebex.android.utils;

import com.liuguangqiang.support.utils.Logger;

public class CacheHelper {

    private CacheHelper() {

    }

    public static boolean NO_CACHE = false;

    public static void restore() {
        Logger.d("CacheHelper restore");
        NO_CACHE = false;
    }

    public static String cacheControll() {
        return NO_CACHE ? "no-cache" : null;
    }

    public static Long timestamp() {
        // Milliseconds are truncated to whole seconds, so 5999 ms gives 5.
        return NO_CACHE ? System.currentTimeMillis() / 1000 : null;
    }
}
