/*
 * A list of BookUpdate entries, empty by default, plus a total count.
 */
package com.milebex.android.entity;

import java.util.ArrayList;
import java.util.List;

public class BookUpdateList {

    public List<BookUpdate> result = new ArrayList<>();
    public int total;
}
