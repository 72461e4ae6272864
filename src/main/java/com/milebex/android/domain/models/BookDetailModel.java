/*
 * Checks whether a book is already held by the BookManager singleton.
 */
package com.milebex.android.domain.models;

import com.milebex.android.entity.Book;
import com.milebex.android.utils.book.BookManager;

import javax.inject.Inject;

public class BookDetailModel {

    @Inject
    public BookDetailModel() {
    }

    public boolean hasAdded(Book book) {
        // Short-circuits on null, so BookManager is never asked about a null book.
        return book != null && BookManager.getInstance().contains(book);
    }
}
