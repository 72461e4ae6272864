/*
 * A page of chapters read from JSON: the chapters in result and a total count, plus whatever
 * BaseModel carries.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ChapterList extends BaseModel {
    /**
     * Starts empty. The JSON mapper replaces it with null when a result key holds something other
     * than an array.
     */
    public List<Chapter> result = new ArrayList<>();
    public int total;

}
