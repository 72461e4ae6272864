/*
 * Holds a token string and its user_id, mapped to JSON by Token$$JsonObjectMapper.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Token {

    public String token;
    public String user_id;
}
