/*
 * Posts delayed actions to a handler bound to the looper of the thread that first loads this
 * class.
 */
package com.milebex.android.util;

import android.os.Handler;

public class UiHandler {

    private static final Handler mainHandler = new Handler();

    public static void postDelayed(final Runnable action, int delayMillis) {
        mainHandler.postDelayed(action, delayMillis);
    }

}
