/*
 * Plain holder for a titled int theme, with two flags that start false.
 */
package com.milebex.android.entity;

public class ReadTheme {
    public String title;
    public int theme;
    public boolean selected = false;
    public boolean isLanguageSetting = false;
}
