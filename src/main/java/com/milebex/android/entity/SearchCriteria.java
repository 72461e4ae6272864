/*
 * A search entry holding a key string and an integer total, both mapped to JSON.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SearchCriteria {
    public String key;
    public int total;
}
