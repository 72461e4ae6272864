/*
 * Declares one no-argument callback, onTopPage, returning nothing.
 */
package com.milebex.android.ui.rv;

public interface OnTopPageListener {

    void onTopPage();
}
