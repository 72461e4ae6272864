/*
 * Single-method callback for a positive-button click that takes no arguments.
 */
package com.milebex.android.listeners;

public interface OnPositiveClickListener {

    void onClick();
}
