/*
 * Login result holding a user id, an auth token and the User. The annotation makes LoganSquare map
 * every non-private field, and toString prints all three.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Auth {

    public String user_id;
    public String token;
    public User user;

    @Override
    public String toString() {
        return "Auth{" +
                "user_id='" + user_id + '\'' +
                ", token='" + token + '\'' +
                ", user=" + user +
                '}';
    }
}
