/*
 * Callback with one no-argument method, called when an event occurs.
 */
package com.milebex.android.ui.rv;

/**
 *  发生了一个事件的listener
 */
public interface EventListener {
    void onEvent();
}
