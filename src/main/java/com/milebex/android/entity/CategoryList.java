/*
 * Page of categories: a result list that is empty until parsed, a total count, and the fields
 * inherited from BaseModel.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CategoryList extends BaseModel {

    public List<Category> result = new ArrayList<>();
    public int total;
}
