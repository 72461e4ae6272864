/*
 * Holds one title string in a public field set by the constructor.
 */
package com.milebex.android.event;

public class TitleHolder {
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }
}
