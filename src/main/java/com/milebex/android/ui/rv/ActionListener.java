/*
 * Callback with one no-argument method, called when an action occurs.
 */
package com.milebex.android.ui.rv;

/**
 * 发生了一个动作的listener
 */
public interface ActionListener {
    void onAction();
}
