/*
 * A menu entry holding a title and a selected flag that starts false.
 */
package com.milebex.android.entity;

public class OfflineMenuItem {
    public boolean selected = false;
    public String title;

}
