/*
 * Ad record: a title and desc added to BaseModel's fields.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.BaseModel;

public class Ad extends BaseModel {

    public String title;
    public String desc;
}
