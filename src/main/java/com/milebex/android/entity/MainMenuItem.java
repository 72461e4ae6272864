/*
 * A menu entry: title, selected flag (false by default), two icon ints.
 */
package com.milebex.android.entity;

public class MainMenuItem {
    public boolean selected = false;
    public String title;

    public int icon;
    public int iconSelected;
}
