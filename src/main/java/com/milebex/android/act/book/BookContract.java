/*
 * Declares the view that BookPresenter reports loaded Book lists and load completion to.
 */
package com.milebex.android.act.book;

import com.milebex.android.entity.Book;
import com.milebex.android.listener.ListCallback;

public interface BookContract {
    interface BookView extends ListCallback<Book> {
    }
}
