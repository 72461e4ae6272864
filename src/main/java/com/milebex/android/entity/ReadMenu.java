/*
 * Plain holder that pairs an int icon value with a title string.
 */
package com.milebex.android.entity;

public class ReadMenu {
    public int icon;
    public String title;
}
