// Stand-in for the com.liuguangqiang support library (not served by any registry): Logger, a thin
// wrapper over android.util.Log with a default tag.
package com.liuguangqiang.support.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
