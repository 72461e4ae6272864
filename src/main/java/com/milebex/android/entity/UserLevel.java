/*
 * Level data for a user: three int counters starting at 0 and a title starting empty.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserLevel {

    public int exp = 0;
    public int rank = 0;
    public int next = 0;
    public String title = "";
}
