/*
 * Singleton that starts the app's screens from any Context, passing arguments in a Bundle under
 * ARG_ keys. Each open method builds its bundle and calls startActivity. startActivity builds an
 * explicit Intent and hands it to startActivitySafely, which adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. Books and ranks are wrapped with Parceler so the target screen can
 * unwrap them. Book detail can be opened with a Book object or with just its id.
 */
package com.milebex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.milebex.android.R;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Rank;

public class Navigator {

    /**
     * The holder class defers creating the instance until getInstance first runs, and class
     * initialization makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final Navigator instance = new Navigator();
    }

    private Navigator() {

    }

    public static Navigator getInstance() {
        return SingletonHolder.instance;
    }

    public void openBookList(Context context, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TYPE", type);
        bundle.putString("ARG_TITLE", title);
        getInstance().startActivity(context, BookActivity.class, bundle);
    }

    public void startActivitySafely(Context context, Intent intent) {

        // Android throws when an activity is started from a non-Activity context without a new
        // task, such as from the application or a service.
        if (context instanceof Activity == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public void openBookDetail(Context context, Book book) {
        Bundle bundle = new Bundle();
        // Parcels.wrap returns the Parcelable wrapper for the Book, in the same way Id$$Parcelable
        // wraps an Id.
        bundle.putParcelable("ARG_BOOK", org.parceler.Parcels.wrap(book));
        getInstance().startActivity(context, BookDetailActivity.class, bundle);
    }

    public void openRankList(final Context context, Rank rank) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_RANK", org.parceler.Parcels.wrap(rank));
        bundle.putString("ARG_TITLE", context.getString(R.string.books_theme_rank));
        getInstance().startActivity(context, BookActivity.class, bundle);
    }

    public void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivitySafely(context, intent);
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivitySafely(context, intent);
    }

    public void openBookDetail(Context context, String bookId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_BOOK_ID", bookId);
        getInstance().startActivity(context, BookDetailActivity.class, bundle);
    }

    /**
     * Same as opening by id, plus a flag telling the detail screen whether it was reached from a
     * notification.
     */
    public void openBookDetailFromNotify(Context context, String bookId, boolean fromNotification) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_BOOK_ID", bookId);
        bundle.putBoolean("ARG_FROM_NOTIFY", fromNotification);
        getInstance().startActivity(context, BookDetailActivity.class, bundle);
    }

}
