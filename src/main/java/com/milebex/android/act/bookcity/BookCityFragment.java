/*
 * Shows the home screen as one pageable list of mixed items. Page 1 asks the presenter for the
 * home sections, each later page asks for a page of categories, and onLoaded clears or appends the
 * items to match. Clicks on books open their detail. Clicks on sections open a rank list, a
 * category list or a book list, or reshuffle the might-like books in place.
 */
package com.milebex.android.act.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.rank.RankActivity;
import com.milebex.android.adapters.BookCityAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Item;
import com.milebex.android.entity.Section;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.util.Navigator;

import java.util.List;

import javax.inject.Inject;

public class BookCityFragment extends BaseListFragment<Item> implements AbsRVAdapter.OnItemClickListener,
        BookCityContract.BookCityView {

    @Inject
    BookCityPresenter presenter;

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        return super.loadConfig()
                .setAutoRefresh(true)
                .setSwipeEnabled(true)
                .setEmptyText(getString(R.string.error_network))
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The listener is registered before the first load, so clicks on the first results are
        // handled.
        getAdapter().setOnItemClickListener(this);
        startLoading();
    }

    @Override
    public void showMightLikeBooks(List<Book> result) {
        // Only BookList items with type 5, the might-like group built by the presenter, are
        // changed; their lists are refilled in place, and the view is redrawn even if none
        // matched.
        for (Item item : items) {
            if (item instanceof BookList) {
                BookList list = (BookList) item;
                if (list.type == 5) {
                    list.result.clear();
                    list.result.addAll(result);
                }
            }
        }
        notifyChanged();
    }

    @Override
    public AbsRVAdapter createAdapter() {
        return new BookCityAdapter(getContext(), items);
    }

    @Override
    public void onLoaded(List<? extends Item> list) {
        // Drops results that arrive once the fragment is no longer added to its activity.
        if (!isAdded()) {
            return;
        }

        if (isPageable()) {
            // An empty page ends paging: for example, page 3 returning no categories removes the
            // footer, so no page 4 is requested.
            if (list.isEmpty()) {
                recyclerView.setPageEnable(false);
                recyclerView.removePageFooter();
            } else {
                recyclerView.setPageEnable(true);
                recyclerView.showLoadingFooter();
            }
        }

        // Page 1 replaces the list; later pages append to it.
        if (getPage() == 1) {
            items.clear();
        }
        items.addAll(list);
        recyclerView.notifyDataSetChanged();
        finishLoading();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        if (getPage() == 1) {
            presenter.loadHome();
        } else {
            // Page numbers are shifted by one because page 1 is the home content, so page 2 loads
            // category page 1.
            presenter.loadCategories(getPage() - 1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (items.get(position) instanceof Book) {
            Navigator.getInstance().openBookDetail(getActivity(), (Book) items.get(position));
        } else if (items.get(position) instanceof Section) {

            Section section = (Section) items.get(position);

            if (section.type == 7) {
                openActivity(RankActivity.class);
            } else if (section.type == 5) {
                // Type 5 is handled here and never passed to openBookList; BookPresenter.loadBooks
                // has no case for 5.
                presenter.refreshMightLike();
            } else if (section.type == 6) {
                // Matches the extras BookActivity reads for its category case, so the section
                // title becomes both the category and the toolbar title.
                Bundle extras = new Bundle();
                extras.putString("category", section.title);
                extras.putInt("ARG_TYPE", 6);
                Intent intent = new Intent(getActivity(), BookActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                Navigator.getInstance().openBookList(getActivity(), section.type, section.title);
            }
        }
    }

}
