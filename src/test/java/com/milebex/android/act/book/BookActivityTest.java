/*
 * Drives BookActivity against StubServer and checks the BookFragment list it hosts. Each test
 * builds the activity from an intent, waits for the fragment's items, then compares titles, the
 * toolbar title or the empty state. Navigator's intent is taken from the application's
 * started-activity queue instead of being launched.
 */
package com.milebex.android.act.book;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.util.Navigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * Each call removes and returns the oldest started intent not yet read, so the calls must
     * follow the starts in order.
     */
    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static BookFragment open(Intent intent) {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // Relies on the activity placing its BookFragment in R.id.container during setup;
        // otherwise the cast fails.
        return (BookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<String> titles(BookFragment fragment) {
        return fragment.items.stream().map(Book::getTitle).collect(Collectors.toList());
    }

    @Test
    public void typeListsItsBooksAndTapOpensDetail() {
        Navigator.getInstance().openBookList(RuntimeEnvironment.getApplication(), 1, "Picks");
        // Type 1 with the title Picks; the activity is built from the exact intent Navigator
        // produced.
        BookFragment fragment = open(nextStarted());
        TestUtil.waitFor(() -> !fragment.items.isEmpty());
        assertEquals("Picks", ((BookActivity) fragment.getActivity()).toolbar.getTitle());
        assertEquals(Arrays.asList("Orbit of Small Things", "The Mapmaker of Calder Bay", "The Clockmaker's Alibi",
                "Letters to the Lighthouse", "Salt and Starlight", "The Lantern Keeper's Daughter"), titles(fragment));

        // The holder exists only once the recycler has laid out the loaded items, which can happen
        // after the items arrive.
        TestUtil.waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 is the second title above, and the detail intent carries that Book, wrapped
        // by Parceler, under ARG_BOOK.
        assertEquals("b10", ((Book) Parcels.unwrap(detail.getParcelableExtra("ARG_BOOK"))).getId());
    }

    @Test
    public void categoryListsItsBooks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class);
        intent.putExtra("category", "Mystery");
        // Type 6 with a category extra: the toolbar shows the category and the list holds its four
        // books.
        intent.putExtra("ARG_TYPE", 6);
        BookFragment fragment = open(intent);
        TestUtil.waitFor(() -> !fragment.items.isEmpty());
        assertEquals("Mystery", ((BookActivity) fragment.getActivity()).toolbar.getTitle());
        assertEquals(Arrays.asList("The Quiet Engine", "The Silent Ledger", "Fog over Harrow Lane",
                "The Clockmaker's Alibi"), titles(fragment));
    }

    /** A server error, or a type with no request, ends the loading state with the empty text. */
    @Test
    public void loadingEndsWithoutBooks() {
        // Type 5 is opened while the server still runs, yet the checks below expect it to end
        // empty.
        BookFragment noCase = open(new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("ARG_TYPE", 5));
        StubServer.stop();
        BookFragment failed;
        try {
            failed = open(new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("ARG_TYPE", 0));
            TestUtil.waitFor(() -> failed.tvEmpty.getVisibility() == View.VISIBLE);
        } finally {
            StubServer.start();
        }
        // Moves the looper 600 ms ahead, so delayed posts due by then have run before both
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (BookFragment fragment : Arrays.asList(noCase, failed)) {
            assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
            // Both ways of ending show the same empty text and leave the refresh indicator off.
            assertEquals("No books yet", fragment.tvEmpty.getText().toString());
            assertFalse(fragment.swipeLayout.isRefreshing());
        }
    }
}
