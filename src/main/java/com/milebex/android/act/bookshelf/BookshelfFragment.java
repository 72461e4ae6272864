/*
 * Shows the user's book shelf as a list with no swipe-refresh or paging, and moves any books still
 * in the older BookManager store into Realm. initData works in a fixed order: the presenter starts
 * observing books, old shelf data is migrated, the divider and click handlers are attached, and
 * then cached books are requested. The presenter answers through showLocalBooks or
 * showRemoteBooks. An empty local result leads to a remote load, and the showingRemote flag,
 * shared by both callbacks and the tap handler, decides whether a tap opens a book's detail page
 * or resumes reading it. On detach the shelf, ordered by time, is handed back to the presenter.
 */
package com.milebex.android.act.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.liuguangqiang.support.utils.Logger;
import com.liuguangqiang.support.widgets.DividerItemDecoration;
import com.liuguangqiang.support.widgets.recyclerview.adapter.AbsRVAdapter;
import com.milebex.android.R;
import com.milebex.android.adapters.BookShelfAdapter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.EmptyBookShelf;
import com.milebex.android.ui.dialog.DialogBuilder;
import com.milebex.android.ui.fragment.RVFragment;
import com.milebex.android.ui2.BaseListFragment;
import com.milebex.android.util.BookNavigator;
import com.milebex.android.util.Navigator;
import com.milebex.android.util.manager.BookManager;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * Shelf list fed by the presenter. It holds Book rows, plus an EmptyBookShelf row at the top when
 * remote books are shown.
 */
public class BookshelfFragment extends BaseListFragment<Object> implements BookshelfContract.BookshelfView {

    @Inject
    BookshelfPresenter presenter;

    private boolean initialized = true;
    /**
     * Set when remote suggestions replace an empty shelf and cleared when local books arrive;
     * besides switching tap behaviour it stops showLocalBooks from asking for the remote list a
     * second time.
     */
    private boolean showingRemote = false;

    /**
     * The same instance createAdapter returns, kept with its concrete type so setupRecyclerView
     * can attach the book-action listener; setupRecyclerView dereferences it, so createAdapter
     * must have run first.
     */
    private BookShelfAdapter adapter;

    @BindView(R.id.ad_View)
    AdView adView;

    @Override
    public RVFragment.ListConfigBuilder loadConfig() {
        // The whole shelf is loaded at once, so paging and the swipe gesture are both turned off.
        return super.loadConfig().setSwipeEnabled(false).setPageable(false);
    }

    /**
     * transferOldData runs before requestBooks so that migrated books are already in Realm when
     * the cached books are loaded.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.observeBooks();
        transferOldData();
        setupRecyclerView();
        requestBooks();
    }

    /**
     * When the old store is empty nothing is written; otherwise transferBooksToRealm also empties
     * the old shelf, so a later call only logs.
     */
    private void transferOldData() {
        Logger.d("Transfer the old data to the new database.");

        List<Book> books = BookManager.getInstance().getBooks();
        if (!books.isEmpty()) {
            transferBooksToRealm(books);
        } else {
            Logger.d("Don't need to transfer.");
        }
    }

    private void transferBooksToRealm(List<Book> books) {
        for (Book book : books) {
            book.setId(book.getId());

            // Stamps each progress record with its book's id before the write.
            if (book.getProgresses() != null)
                book.getProgresses().setBook_id(book.getId());
        }

        // try-with-resources closes the Realm instance after the transaction; copyToRealmOrUpdate
        // overwrites rows with the same primary key, so running the migration again does not
        // duplicate books.
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm -> realm.copyToRealmOrUpdate(books));
        }
        // The old shelf is cleared only after the transaction returns, so if the write throws the
        // old books stay and are tried again on the next initData.
        BookManager.getInstance().clearShelf(getContext());
    }

    private void setupRecyclerView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), R.drawable.divider);
        itemDecoration.setEnableOffset(true);
        itemDecoration.setLeftMargin(getResources().getDimensionPixelOffset(R.dimen.default_padding));
        itemDecoration.setRightMargin(getResources().getDimensionPixelOffset(R.dimen.default_padding));
        recyclerView.addItemDecoration(itemDecoration);

        getAdapter().setOnItemClickListener(new AbsRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Positions at or past items.size() are ignored, as are non-Book rows such as the
                // EmptyBookShelf header.
                if (pos < items.size()) {
                    Object item = items.get(pos);
                    if (item instanceof Book) {
                        // Remote books open the detail page, while shelf books resume reading.
                        if (showingRemote) {
                            BookNavigator.openBookDetail(getContext(), (Book) item);
                        } else {
                            BookNavigator.resumeReading(getActivity(), (Book) item);
                        }
                    }
                }
            }
        });

        getAdapter().setOnItemLongClickListener(new AbsRVAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int pos) {
                // Only Book rows open the action dialog; the EmptyBookShelf header at position 0
                // is ignored.
                if (items.get(pos) instanceof Book) {
                    showBookActions((Book) items.get(pos));
                }
            }
        });

        // The adapter's per-row action control opens the same dialog as a long press.
        adapter.setOnBookActionListener(new BookShelfAdapter.OnBookActionListener() {
            @Override
            public void onBookAction(Book book) {
                showBookActions(book);
            }
        });
    }

    /**
     * The dialog entries come from book_detail_action_titles, and the switch maps positions 0, 1
     * and 2 to detail, timestamp update and removal, so the array order must match these cases.
     */
    private void showBookActions(final Book book) {
        DialogBuilder builder = new DialogBuilder(getActivity(), book.getTitle());
        builder.setItems(getResources().getStringArray(R.array.book_detail_action_titles), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Navigator.getInstance().openBookDetail(getActivity(), book);
                        break;
                    case 1:
                        // Only a shelf book moves; a suggested book is not added by it.
                        if (BookManager.getInstance().hasBook(book))
                            BookManager.getInstance().updateTimestamp(book);
                        break;
                    case 2:
                        // Removal goes through the presenter, while the timestamp update calls
                        // BookManager directly.
                        presenter.removeBook(book);
                        break;
                }
            }
        });

        builder.show();
    }

    private void requestBooks() {
        presenter.loadCachedBooks();
    }


    @Override
    public void showLocalBooks(List<Book> books) {
        // An empty result falls through to a remote load, unless the suggestions already show.
        if (books.isEmpty()) {
            if (!showingRemote)
                presenter.loadRemoteBooks();
        } else {
            // Non-empty local books are passed to putReading with false, where onDetach passes
            // true, and are appended. The flag is then cleared, so taps resume reading.
            presenter.putReading(books, false);
            appendItems(books);
            showingRemote = false;
        }
    }

    @Override
    public void showRemoteBooks(List<Book> books) {
        // Books are appended first and the EmptyBookShelf header is then inserted at index 0,
        // which shifts every book down by one. Because that insert edits items directly,
        // notifyChanged is called afterwards.
        showingRemote = true;
        appendItems(books);
        items.add(0, new EmptyBookShelf());
        notifyChanged();
    }

    @Override
    public AbsRVAdapter createAdapter() {
        // Built over the same items list the fragment reads and edits, and also kept in the field.
        adapter = new BookShelfAdapter(getContext(), items);
        return adapter;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads from cache, which can fall through to a remote load when the shelf is
        // empty.
        super.onRefresh();
        requestBooks();
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        presenter.putReading(BookManager.getInstance().queryShelfByTime(), true); // save all
    }
}
