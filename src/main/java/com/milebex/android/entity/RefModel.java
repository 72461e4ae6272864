/*
 * Adds a title to BaseModel; toString prints only the title, so two instances with different ids
 * can print alike.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RefModel extends BaseModel {
    public String title;

    @Override
    public String toString() {
        return "RefModel{" +
                "title='" + title + '\'' +
                '}';
    }
}
