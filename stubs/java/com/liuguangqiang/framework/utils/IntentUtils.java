// Stand-in for the com.liuguangqiang framework library (not served by any registry): IntentUtils.
package com.liuguangqiang.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * Opens this app's page in a store app. Throws ActivityNotFoundException when no app handles
     * market: links.
     */
    public static void skipToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
