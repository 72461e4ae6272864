/*
 * List of books with a title and a numeric type that defaults to 2. It extends BaseViewHolder,
 * implements Item, and LoganSquare maps its non-private fields.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.ui.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookList extends BaseViewHolder implements Item {

    public List<Book> result = new ArrayList<>();
    public String title;
    public int type = 2;
}
