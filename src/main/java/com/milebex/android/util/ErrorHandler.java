/*
 * Shows error toasts: an extra session-expired toast for code 403, then the given message when the
 * network is available. Otherwise it shows a throttled network-unavailable message naming the
 * current user, or no name when logged out.
 */
package com.milebex.android.util;

import android.content.Context;

import com.liuguangqiang.framework.utils.NetworkUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.milebex.android.R;

public class ErrorHandler {

    private static long lastErrorToastTime;

    public static void handleError(Context context, String message, int errorCode, Throwable throwable) {
        if (errorCode == 403) {
            ToastUtils.show(context, "登录已过期,请重新登录");
        }

        if (NetworkUtils.isAvailable(context)) {
            ToastUtils.show(context, message);
        } else {
            long now = TimeUtils.currentSeconds();

            // The time is stored on every offline call, not just when a toast shows, so calls at
            // 10, 11 and 12 seconds show only the first toast.
            if (now - lastErrorToastTime > 1) {
                ToastUtils.show(context, String.format(context.getString(R.string.error_network_unavailable_format), UserSession.isLoggedIn() ? UserSession.getCurrentUser().username : ""));
            }

            lastErrorToastTime = now;
        }
    }

}
