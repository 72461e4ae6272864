/*
 * A feedback entry with chapter, content, time, id and nested replies.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.Id;

import java.util.List;

public class Feedback {
    public Chapter chapter;
    public List<Feedback> replies;
    public Time created;
    public Id _id;
    public String content;
}
