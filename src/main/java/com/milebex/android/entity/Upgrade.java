/*
 * Holds a single Version under the name android; toString prints it through Version's own
 * toString, or as null.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Upgrade {

    public Version android;

    @Override
    public String toString() {
        return "Upgrade{" +
                "android=" + android +
                '}';
    }
}
