/*
 * Forwards a click to onSingleClick only when at least 100 ms have passed since the last forwarded
 * click.
 */
package com.milebex.android.listeners;

import android.view.View;

/**
 * 在一个较短时间(MIN_CLICK_DELAY_TIME)内多次点击，只触发第一次点击事件
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 100;
    /**
     * Static, so all instances share it: a click at 1000 ms forwards, while any view's click at
     * 1050 ms is dropped.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
