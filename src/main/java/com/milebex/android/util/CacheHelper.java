/*
 * Global switch: while noCache is set, it supplies a no-cache header value and the current epoch
 * seconds; otherwise both are null.
 */
package com.milebex.android.util;

import com.liuguangqiang.support.utils.Logger;

public class CacheHelper {

    public static boolean noCache = false;

    public static void restore() {
        Logger.d("CacheHelper restore");
        noCache = false;
    }

    public static String getCacheControl() {
        return noCache ? "no-cache" : null;
    }

    public static Long getTimestampSeconds() {
        return noCache ? (System.currentTimeMillis() / 1000) : null;
    }

}
