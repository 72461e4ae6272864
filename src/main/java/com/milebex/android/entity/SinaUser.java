/*
 * Plain holder for three name and avatar strings, all initially null.
 */
package com.milebex.android.entity;

public class SinaUser {
    public String screen_name;
    public String name;
    public String avatar_large;
}
