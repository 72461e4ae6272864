/*
 * Callback with a single hook that runs when a login succeeds.
 */
package com.milebex.android.listeners;

public interface LoginListener {
    void onSuccess();
}
