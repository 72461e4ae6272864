/*
 * Update status for one book; updated() is true only when has_update is exactly 1.
 */
package com.milebex.android.entity;

public class BookUpdate {

    public String book_id;
    public int has_update=0;
    public int arrival = 0;
    public String mirror_id;
    public int chapter_total = 0;
    public boolean updated() {
        return has_update == 1;
    }
}
