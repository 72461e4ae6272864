/*
 * Declares the home-screen view: it takes lists of mixed Items and can swap in a new set of
 * might-like books.
 */
package com.milebex.android.act.bookcity;

import com.milebex.android.entity.Book;
import com.milebex.android.entity.Item;
import com.milebex.android.listener.ListCallback;

import java.util.List;

public interface BookCityContract {
    interface BookCityView extends ListCallback<Item> {
        void showMightLikeBooks(List<Book> result);
    }
}
