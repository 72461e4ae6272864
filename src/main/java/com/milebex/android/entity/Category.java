/*
 * Named category holding a list of books, mapped to JSON through its non-private fields.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Category extends BaseModel {

    public String name;

    /**
     * A new Category starts with an empty list; JSON parsing can replace it with null.
     */
    public List<Book> books = new ArrayList<>();
}
