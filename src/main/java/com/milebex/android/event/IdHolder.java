package com.milebex.android.event;

/**
 * Event payload that wraps one id string in a public field.
 */
public class IdHolder {
    public String id;

    public IdHolder(String id) {
        this.id = id;
    }
}
