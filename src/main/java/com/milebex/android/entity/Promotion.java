/*
 * Holds a promotion's cover, vendor, description, title and url as public strings on top of
 * BaseModel; every non-private field is part of the JSON mapping.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Promotion extends BaseModel {
    public String cover;
    public String vendor;
    public String description;
    public String title;
    public String url;
}
