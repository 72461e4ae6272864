// Stand-in for the com.liuguangqiang framework library (not served by any registry): NetworkUtils,
// the same check as the support library's class.
package com.liuguangqiang.framework.utils;

import android.content.Context;

public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        return com.liuguangqiang.support.utils.NetworkUtils.isAvailable(context);
    }
}
