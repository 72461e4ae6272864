/*
 * Plain holder for a titled int value with a selection flag that starts unselected.
 */
package com.milebex.android.entity;

public class Source {
    public String title = "";
    public int value = 0;
    public boolean isSelected = false;
}
