package com.milebex.android.data.book;

import com.milebex.android.entity.Book;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookMapper {

    @Inject
    public BookMapper() {
    }

    /**
     * A list holding just this book, or an empty list for null.
     */
    public List<Book> toList(Book book) {
        List<Book> books = new ArrayList<>();
        if (book != null) {
            books.add(book);
        }
        return books;
    }
}
