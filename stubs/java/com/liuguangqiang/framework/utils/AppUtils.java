// Stand-in for the com.liuguangqiang framework library (not served by any registry): AppUtils.
package com.liuguangqiang.framework.utils;

import android.content.Context;

public class AppUtils {

    public static String getVersionName(Context context) {
        return com.liuguangqiang.support.utils.AppUtils.getVersionName(context);
    }
}
