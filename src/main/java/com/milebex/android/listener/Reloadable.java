/*
 * Contract for anything that can redo its load on request.
 */
package com.milebex.android.listener;

public interface Reloadable {
    void reload();
}
