/*
 * Book, chapter and mirror id strings, all null by default.
 */
package com.milebex.android.entity;

public class PushExtras {
    public String book_id;
    public String chapter_id;
    public String mirror_id;
}
