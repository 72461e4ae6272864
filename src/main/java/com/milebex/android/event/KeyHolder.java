/*
 * Holds one key string in a public field set by the constructor.
 */
package com.milebex.android.event;

public class KeyHolder {

    public String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
