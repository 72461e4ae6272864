/*
 * A version entry with message, url and ver strings; message starts empty rather than null, so it
 * is written to JSON even when never set.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Version {

    public String message = "";

    public String url;

    public String ver;

    @Override
    public String toString() {
        return "Version{" +
                "url='" + url + '\'' +
                ", ver='" + ver + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
