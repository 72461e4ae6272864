/*
 * An id, a token, a numeric code that defaults to 0, and a message, all mapped from JSON. toString
 * prints all four, and a null string shows as the text null, e.g. _id='null'.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CreateResponse {
    public String _id;
    public String token;
    public int code = 0;
    public String message;

    @Override
    public String toString() {
        return "CreateResponse{" +
                "_id='" + _id + '\'' +
                ", token='" + token + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
