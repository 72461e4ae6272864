package com.milebex.android.event;

/**
 * Event payload that wraps one id string, and the state of the request it answers, in public fields.
 */
public class IdHolder {
    public String id;
    public String state;

    public IdHolder(String id) {
        this.id = id;
    }
}
