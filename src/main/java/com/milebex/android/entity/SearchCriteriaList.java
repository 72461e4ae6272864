/*
 * Wraps the list of SearchCriteria found under "result" in JSON; the list starts empty and is
 * replaced as a whole when parsed.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.ui.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class SearchCriteriaList extends BaseViewHolder {

    public List<SearchCriteria> result = new ArrayList<>();

}
