/*
 * Search screen contract: callbacks for result pages come from ListCallback, plus a method that
 * shows suggested search keys.
 */
package com.milebex.android.act.search;

import com.milebex.android.entity.Book;
import com.milebex.android.entity.SearchCriteria;
import com.milebex.android.listener.ListCallback;

import java.util.List;

public interface SearchContract {

    public interface SearchResultView extends ListCallback<Book> {

        void showSearchTips(List<SearchCriteria> keys);

    }
}
