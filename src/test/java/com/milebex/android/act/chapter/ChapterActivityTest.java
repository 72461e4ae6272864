/*
 * Tests the chapter list screen: the contents for a book, the highlight on the saved chapter, the
 * downloaded mark for chapters held in Depot, opening the reader, reading stored contents offline,
 * the empty-list text, and the end of loading when the server is down. Books are fetched through
 * BookRepository from the stub server. open() builds the activity with the book wrapped by
 * Parceler under ARG_BOOK and gives it window focus, which starts the load. settleList idles past
 * the screen's delayed indexing and scrolling.
 */
package com.milebex.android.act.chapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.read.ReadActivity;
import com.milebex.android.data.book.BookRepository;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.depot.Depot;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.util.manager.BookManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * The subscriber writes the result into an AtomicReference, which the lambda can change even
     * though the local variable is final. The method returns once the book is set.
     */
    private static Book book(String id) {
        AtomicReference<Book> book = new AtomicReference<>();
        new BookRepository().getBook(id).subscribe(result -> book.set(result.result));
        TestUtil.waitFor(() -> book.get() != null);
        return book.get();
    }

    /** The chapter list as the book detail opens it, once Android gives it the focus. */
    private static ActivityController<ChapterActivity> open(Book book) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_BOOK", Parcels.wrap(book));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ChapterActivity.class, intent).setup().windowFocusChanged(true);
    }

    private static ListView list(ChapterActivity activity) {
        return activity.findViewById(R.id.listview_common);
    }

    private static Chapter row(ChapterActivity activity, int position) {
        return (Chapter) list(activity).getAdapter().getItem(position);
    }

    /** Lets the list index, highlight and scroll (the screen waits 200 and 300 ms for that). */
    private static void settleList() {
        // 600 ms covers the 200 ms and 300 ms delays the screen waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void listsTheContentsWithProgressAndDownloadsAndOpensTheReader() {
        Book book = book("b01");
        BookManager.getInstance().addBook(book);
        // Progress is saved at chapter index 2, so row 2 should be highlighted once the list
        // settles.
        BookManager.getInstance().saveProgress(book, "b01-c3", "The Guild of Wicks", 2, 2);
        // A Depot entry for chapter b01-c2 marks row 1 as downloaded; row 0 has none and shows no
        // mark.
        Depot.getInstance().put("b01-c2", new ChapterResult(), 60);
        ActivityController<ChapterActivity> controller = open(book);
        ChapterActivity activity = controller.get();
        ListView list = list(activity);
        TestUtil.waitFor(() -> list.getAdapter().getCount() == 6);
        settleList();
        assertEquals("The Last Lamp on Weir Street", row(activity, 0).title);
        assertTrue(row(activity, 2).isSelected);
        // getView with a null convertView builds a fresh row, so the mark reflects the binding of
        // that position alone.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_downloaded).getVisibility());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, first.findViewById(R.id.iv_downloaded).getVisibility());

        // Tapping row 4 opens the reader at page index 0 with chapter index 4. The chapterId extra
        // carries the chapter title.
        list.performItemClick(list.getChildAt(4), 4, 4);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("What the Dark Remembers", intent.getStringExtra("chapterId"));
        assertEquals(0, intent.getIntExtra("ARG_PAGE_INDEX", -1));
        assertEquals(4, intent.getIntExtra("ARG_CHAPTER_INDEX", -1));

        // The reader saves where it got to; back on the list that chapter is highlighted.
        BookManager.getInstance().saveProgress(book, "b01-c5", "What the Dark Remembers", 1, 4);
        // The highlight moves to row 4 on resume, after the reader's saved progress is read again.
        controller.pause().resume();
        settleList();
        assertTrue(row(activity, 4).isSelected);
        assertFalse(row(activity, 2).isSelected);
    }

    @Test
    public void offlineReadsTheStoredContentsAndAnEmptyListSaysSo() {
        Book stored = book("b02");
        Book empty = book("b03");
        // The first, online load of b02 stores its 4 chapters. b03 gets an empty stored list, so
        // both have something to read offline.
        ChapterActivity online = open(stored).get();
        TestUtil.waitFor(() -> list(online).getAdapter().getCount() == 4);
        new ChapterRepository().saveChapters("b03", new ChapterList());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen count as offline, so b02's 4 chapters must come
        // from the stored copy.
        shadowOf(manager).setActiveNetworkInfo(null);
        ChapterActivity offline = open(stored).get();
        TestUtil.waitFor(() -> list(offline).getAdapter().getCount() == 4);

        ChapterActivity none = open(empty).get();
        TestUtil.waitFor(() -> list(none).getEmptyView() != null);
        TextView text = list(none).getEmptyView().findViewById(R.id.tv_empty);
        assertEquals(none.getString(R.string.empty_chapter), text.getText().toString());
    }

    @Test
    public void serverDownEndsTheLoadingWithoutChapters() {
        Book book = book("b05");
        // The book is fetched before the server stops. Loading must then end with the refresh
        // indicator off and no rows. The finally block restarts the server for later tests.
        StubServer.stop();
        try {
            ChapterActivity activity = open(book).get();
            SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
            TestUtil.waitFor(() -> !swipe.isRefreshing());
            assertEquals(0, list(activity).getAdapter().getCount());
        } finally {
            StubServer.start();
        }
    }
}
