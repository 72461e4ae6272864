/*
 * Configuration with an upgrade entry and a Function value, mapped to JSON through its non-private
 * fields.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Configures {

    public Upgrade upgrade;

    public Function functions;

    /**
     * Shows only upgrade; functions is left out of the text.
     */
    @Override
    public String toString() {
        return "Configures{upgrade=" + upgrade + "}";
    }
}
