/*
 * Chapter of text with title, a numeric position held as a double, content, references to the
 * previous and next chapters, and a selection flag, mapped to JSON through its non-private fields.
 */
package com.milebex.android.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.milebex.android.entity.base.BaseModel;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Chapter extends BaseModel {

    public String title;
    public double number;
    public String content;

    public RefModel prev;
    public RefModel next;

    public boolean isSelected = false;

    /**
     * Prints every field declared here, including the whole content text, but not _id.
     */
    @Override
    public String toString() {
        return "Chapter{" +
                "title='" + title + '\'' +
                ", number=" + number +
                ", content='" + content + '\'' +
                ", prev=" + prev +
                ", next=" + next +
                ", isSelected=" + isSelected +
                '}';
    }
}
