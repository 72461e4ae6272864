/*
 * A list section with an int type, a title, a more string and a hasMore flag that starts true.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.BaseModel;

public class Section extends BaseModel implements Item {

    public int type;

    public String title;

    public String more;

    public boolean hasMore = true;
}
