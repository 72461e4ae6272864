/*
 * Holds one public boolean flag, which the no-argument constructor sets to true.
 */
package com.milebex.android.event;

public class FlagHolder {

    public boolean flag;

    public FlagHolder() {
        this.flag = true;
    }
}
