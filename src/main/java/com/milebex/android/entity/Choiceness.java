/*
 * A titled group of books. create returns one holding exactly nine new, empty Book entries.
 */
package com.milebex.android.entity;

import com.milebex.android.ui.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Choiceness extends BaseViewHolder {
    public String title;
    public List<Book> books = new ArrayList<>();

    public static Choiceness create() {
        Choiceness choiceness = new Choiceness();
        choiceness.books.clear();
        for(int i=0;i<9;i++) {
            choiceness.books.add(new Book());
        }
        return choiceness;
    }
}
