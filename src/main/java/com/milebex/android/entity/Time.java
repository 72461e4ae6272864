/*
 * Holds one long value, sec, which Time$$Parcelable writes to and reads from a Parcel.
 */
package com.milebex.android.entity;

public class Time {
    public long sec;
}
