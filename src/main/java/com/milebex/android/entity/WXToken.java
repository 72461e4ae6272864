/*
 * Pairs a Token with its User, read and written by WXToken$$JsonObjectMapper.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class WXToken {

    public Token token;
    public User user;
}
