/*
 * Click listener that drops clicks arriving less than 100 ms after the last accepted one.
 */
package com.milebex.android.listener;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Static, so all instances share one window: a tap on one view blocks a tap on another for 100
     * ms.
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= 100) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
