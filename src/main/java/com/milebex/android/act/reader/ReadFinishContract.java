/*
 * Callback a screen implements so a presenter can hand it a list of loaded books.
 */
package com.milebex.android.act.reader;

import com.milebex.android.entity.Book;

import java.util.List;

public interface ReadFinishContract {
	interface BookListView {

        void showBooks(List<Book> results);

    }
}
