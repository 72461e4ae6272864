/*
 * Holds one text string in a public field set by the constructor.
 */
package com.milebex.android.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
