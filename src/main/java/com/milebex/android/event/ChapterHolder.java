/*
 * Wraps one Chapter in a public, mutable field set by the constructor.
 */
package com.milebex.android.event;

import com.milebex.android.entity.Chapter;

public class ChapterHolder {
    public Chapter chapter;

    public ChapterHolder(Chapter chapter) {
        this.chapter = chapter;
    }
}
