/*
 * Carries one flag, isNext, set by the constructor over the default true.
 */
package com.milebex.android.entity;

public class OnPagingEvent {
    public boolean isNext = true;

    public OnPagingEvent(boolean isNext) {
        this.isNext = isNext;
    }
}
