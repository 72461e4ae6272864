/*
 * Adds a template, a progress record, a current flag and book_id to BaseModel. template and
 * progress start as new objects, not null.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.entity.base.Template;

public class Mirror extends BaseModel{
    public Template template = new Template();
    public Progresses progress = new Progresses();
    public boolean current = false;
    public String book_id;
}
