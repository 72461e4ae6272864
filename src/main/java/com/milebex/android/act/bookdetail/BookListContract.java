/*
 * Callbacks the detail presenter uses to show recommended books, the shelf button state and a load
 * error.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.entity.Book;

import java.util.List;

public interface BookListContract {

    interface BookListView {

        void showBooks(List<Book> books);

        void showAddState(boolean isAdd);

        void showError();
    }
}
