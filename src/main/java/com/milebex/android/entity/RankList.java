/*
 * Carries a titled list of Rank entries, which RankList$$JsonObjectMapper reads and writes under
 * the keys result and title.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.ui.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RankList extends BaseViewHolder implements Item {

    public List<Rank> result = new ArrayList<>();
    public String title;
}
