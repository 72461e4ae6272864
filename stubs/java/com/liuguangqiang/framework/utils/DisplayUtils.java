// Stand-in for the com.liuguangqiang framework library (not served by any registry): DisplayUtils.
package com.liuguangqiang.framework.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp to whole pixels, rounded to the nearest.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
