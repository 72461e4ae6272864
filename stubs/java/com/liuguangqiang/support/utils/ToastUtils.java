// Stand-in for the com.liuguangqiang support library (not served by any registry): ToastUtils.
package com.liuguangqiang.support.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
