/*
 * Declares the callbacks through which the bookshelf presenter hands remote and local book lists
 * to its view.
 */
package com.milebex.android.act.bookshelf;

import com.milebex.android.entity.Book;

import java.util.List;

public interface BookshelfContract {

    interface BookshelfView {

        void showRemoteBooks(List<Book> remoteBooks);

        void showLocalBooks(List<Book> localBooks);
    }
}
