/*
 * Profile data for a user on top of the BaseModel fields, with a nested UserLevel.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class User extends BaseModel {

    public String avatar;
    public int gender;
    public UserLevel level;
    public String username;
}
