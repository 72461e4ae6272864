/*
 * Shows one book's detail screen: an intent carries either a whole book, which is shown at once,
 * or only an id, which BookDetailLoader fetches and hands back through showBook. showBook puts in
 * a new BookDetailFragment, sets the toolbar title and records the view. The share menu item then
 * uses the stored book and that fragment's cover bitmap. Intent extras may also set the shared
 * CacheHelper.noCache flag, and CacheHelper.restore is called when the activity is destroyed.
 */
package com.milebex.android.act.bookdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.util.CacheHelper;
import com.milebex.android.util.WxShareUtils;

public class BookDetailActivity extends ToolbarActivity
        implements BookDetailContract.BookDetailView {

    /**
     * Created in onCreate before the first intent is handled, so loadBook has a loader to use; the
     * loader holds this activity only weakly.
     */
    private BookDetailLoader presenter;
    private BookDetailFragment fragment;
    private Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new BookDetailLoader(this);
        handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheHelper.restore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A full book wins over an id; with neither key present nothing is shown or loaded.
        if (bundle.containsKey("ARG_BOOK")) {
            showBook(org.parceler.Parcels.unwrap(bundle.getParcelable("ARG_BOOK")));

        } else if (bundle.containsKey("ARG_BOOK_ID")) {
            presenter.loadBook(bundle.getString("ARG_BOOK_ID"));
        }

        if (bundle.containsKey("ARG_FROM_NOTIFY")) {
            // Only written when the key is present, so an intent without it leaves the flag as an
            // earlier intent set it.
            CacheHelper.noCache = bundle.getBoolean("ARG_FROM_NOTIFY");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            shareBook();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareBook() {
        // Until showBook has run, book and fragment are both null, so sharing does nothing.
        if (book != null) {
            com.j.b.c_2.a(getApplicationContext(), "share_book");
            WxShareUtils.shareWebpage("http://site.example/books/view/" + book.getId(),
                    book.realmGet$title(), book.realmGet$description(),
                    fragment.getCoverBitmap());
        }
    }

    @Override
    public void showBook(Book book) {
        this.book = book;
        // Views are cleared first so that a second book arriving through onNewIntent replaces the
        // earlier fragment rather than stacking on it.
        container.removeAllViews();
        fragment = BookDetailFragment.newInstance(book);
        setFragment(fragment);
        setToolbarTitle(book.realmGet$title());
        presenter.recordView(book.getId());
    }
}
