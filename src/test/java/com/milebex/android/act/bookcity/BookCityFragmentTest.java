/*
 * Drives the book-city tab of the main activity under Robolectric against the stub server, which
 * is started once for the class. The tests check the home sections, the change-batch tap, where
 * each kind of tap leads, the paging that appends category sections, and the error text and
 * refresh when the server is down. Every test calls open() first. The helpers row, section and
 * started then read the fragment's items, its RecyclerView and the intents the shadow activity
 * recorded. Positions are looked up by section type instead of being fixed, so the tests follow
 * the item order the server returns.
 */
package com.milebex.android.act.bookcity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.act.rank.RankActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Item;
import com.milebex.android.entity.RankList;
import com.milebex.android.entity.Section;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookCityFragmentTest {

    /**
     * Both are set by open(); the helpers dereference them, so each test must call open() before
     * anything else.
     */
    private MainActivity activity;
    private BookCityFragment city;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * The fragment is looked up only after the settle, so the tab switch to index 1 has put the
     * book-city fragment into the container.
     */
    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectTab(1);
        TestUtil.settle(100);
        city = (BookCityFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * RecyclerView binds holders only for laid-out positions, and findViewHolderForAdapterPosition
     * returns null for the rest. The row is therefore scrolled into view and awaited before its
     * itemView is read.
     */
    private View row(int position) {
        city.recyclerView.scrollToPosition(position);
        TestUtil.waitFor(() -> city.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return city.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities. Every tap that
     * should start a screen is paired with exactly one call, or a later call would read an earlier
     * tap's intent.
     */
    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    /**
     * Returns the index of the first Section with the given type, which is that section's header
     * row; its content row is the index plus one. A missing type fails the test with the type in
     * the message, not with an index error.
     */
    private int section(int type) {
        for (int i = 0; i < city.items.size(); i++) {
            Item item = city.items.get(i);
            if (item instanceof Section && ((Section) item).type == type) {
                return i;
            }
        }
        throw new AssertionError("no section of type " + type);
    }

    /**
     * Compares batches by book id. The list of ids taken before the clicks keeps the old batch
     * even if the fragment changes or replaces the books afterwards.
     */
    private static List<String> ids(List<Book> books) {
        List<String> ids = new ArrayList<>();
        for (Book book : books) {
            ids.add(book.getId());
        }
        return ids;
    }

    @Test
    public void homeSectionsAndChangeBatch() {
        open();
        TestUtil.waitFor(() -> !city.items.isEmpty());
        List<String> titles = new ArrayList<>();
        for (Item item : city.items) {
            if (item instanceof Section) {
                titles.add(((Section) item).title);
            }
        }
        assertEquals(Arrays.asList("主题书单", "新书力推", "精选推荐", "热门排行", "热门搜索", "经典完本", "猜你喜欢"), titles);
        assertTrue(city.items.get(1) instanceof RankList);

        // The row after the type-5 header holds a BookList of four books; clicking the header asks
        // for another batch.
        BookList might = (BookList) city.items.get(section(5) + 1);
        List<String> before = ids(might.result);
        assertEquals(4, before.size());
        // A new batch can by chance contain the same four ids, so the header is clicked up to 30
        // times and the loop stops at the first batch that differs.
        for (int i = 0; i < 30 && ids(might.result).equals(before); i++) {
            row(section(5)).performClick();
        }
        assertNotEquals(before, ids(might.result));
        assertEquals(4, might.result.size());
    }

    @Test
    public void tapsRouteAndPagingAddsCategories() {
        open();
        TestUtil.waitFor(() -> !city.items.isEmpty());

        // Row 1 holds the rank strip: its first child is a ViewGroup of rank entries, and a tap on
        // entry 0 opens BookActivity with the rank in ARG_RANK.
        ViewGroup strip = (ViewGroup) ((ViewGroup) row(1)).getChildAt(0);
        strip.getChildAt(0).performClick();
        Intent rank = started();
        assertEquals(BookActivity.class.getName(), rank.getComponent().getClassName());
        assertTrue(rank.hasExtra("ARG_RANK"));

        row(0).performClick();
        assertEquals(RankActivity.class.getName(), started().getComponent().getClassName());

        // A tap on the type-2 header opens the full list with ARG_TYPE 2 and the section title. A
        // tap on the row below it opens a book's detail.
        int arrival = section(2);
        row(arrival).performClick();
        Intent list = started();
        assertEquals(BookActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("ARG_TYPE", -1));
        assertEquals("新书力推", list.getStringExtra("ARG_TITLE"));

        row(arrival + 1).performClick();
        assertEquals(BookDetailActivity.class.getName(), started().getComponent().getClassName());

        // Child 3 of the block row under the type-3 header is one of its clickable books.
        ViewGroup block = (ViewGroup) row(section(3) + 1);
        block.getChildAt(3).performClick();
        assertEquals(BookDetailActivity.class.getName(), started().getComponent().getClassName());

        // home counts the items of the home page. Idling 600 ms lets delayed work finish;
        // scrolling to the last row then loads the next page, which is appended from index home
        // and starts with a category section whose tap passes ARG_TYPE 6 and the category name.
        int home = city.items.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        row(home - 1);
        TestUtil.waitFor(() -> city.items.size() > home);
        assertEquals("Fantasy", ((Section) city.items.get(home)).title);
        row(home).performClick();
        Intent category = started();
        assertEquals(BookActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(6, category.getIntExtra("ARG_TYPE", -1));
        assertEquals("Fantasy", category.getStringExtra("category"));
    }

    @Test
    public void noNetworkShowsErrorThenRefreshLoads() {
        // The server is stopped before open(), so the first load fails. The finally block restarts
        // it even if an assertion fails, so later tests still reach it.
        StubServer.stop();
        try {
            open();
            TestUtil.waitFor(() -> city.tvEmpty.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.error_network), city.tvEmpty.getText().toString());
            assertTrue(city.items.isEmpty());
        } finally {
            StubServer.start();
        }
        // With the server back, onRefresh alone reloads the items and hides the error text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        city.onRefresh();
        TestUtil.waitFor(() -> !city.items.isEmpty());
        assertEquals(View.GONE, city.tvEmpty.getVisibility());
    }
}
