/*
 * Titled group of books with a render mode; isVertical is true only when render equals VERTICAL,
 * which is the default.
 */
package com.milebex.android.entity;

import java.util.ArrayList;
import java.util.List;

public class Block {

    public String title;
    public boolean title_display = true;
    public List<Book> items = new ArrayList<>();
    public static String VERTICAL = "vertical";

    public String render = VERTICAL;
    public String more;

    public boolean isVertical() {
        return render.equals(VERTICAL);
    }
}
