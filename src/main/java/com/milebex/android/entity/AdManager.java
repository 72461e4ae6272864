package com.milebex.android.entity;

/**
 * Holds one public int field, which starts at zero.
 */
public class AdManager {
    public int huawei = 0;
}
