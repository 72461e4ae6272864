/*
 * Callback that a book loader uses to hand a loaded book to its screen.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.entity.Book;

public interface BookDetailContract {

    interface BookDetailView {

        void showBook(Book book);
    }

}
