/*
 * Model holding a title and content text on top of BaseModel.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.BaseModel;

public class Comment extends BaseModel {

    public String title;

    public String content;

}
