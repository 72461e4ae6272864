/*
 * Tests of the rank list and of the book list one rank opens. tapRank builds RankActivity, waits
 * for a row to be bound, taps it and returns the intent Robolectric recorded. It also hands the
 * fragment back through the one-element array shown, which the first test uses to read its items.
 * viewTotal reads the server's rank list directly, so the second test can compare the view count
 * before and after the app opens a rank.
 */
package com.milebex.android.act.rank;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.book.BookFragment;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Rank;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /** Opens the rank screen and taps the rank at the position; returns the intent that tap starts. */
    static Intent tapRank(int position, RankFragment[] shown) {
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankFragment fragment = (RankFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        shown[0] = fragment;
        // The row's holder is null until the ranks arrive and the row is bound.
        TestUtil.waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ranksListedAndTapOpensRankBooks() {
        RankFragment[] shown = new RankFragment[1];
        Intent intent = tapRank(0, shown);
        // The toolbar title and the rank titles come from the server's first page, in server
        // order.
        assertEquals("Ranks", ((RankActivity) shown[0].getActivity()).toolbar.getTitle());
        assertEquals(Arrays.asList("Editors' Picks", "Finished and Satisfying", "Rainy Day Mysteries"),
                shown[0].items.stream().map(Rank::getTitle).collect(Collectors.toList()));
        // three ranks: the page is short, so the paging footer row is gone
        assertEquals(3, shown[0].recyclerView.getAdapter().getItemCount());
        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        // The title extra is the same for every rank; the rank's own name appears in the header of
        // the opened list.
        assertEquals("Rank list", intent.getStringExtra("ARG_TITLE"));
    }

    @Test
    public void rankShowsHeaderAndBooksAndCountsView() {
        // Read before opening, so the wait at the end can require exactly one more view.
        int views = viewTotal("r3");
        // Position 2 is r3, the third rank listed.
        Intent intent = tapRank(2, new RankFragment[1]);
        // Robolectric records the intent without starting the activity, so the test builds
        // BookActivity from it.
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        BookFragment fragment = (BookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TestUtil.waitFor(() -> fragment.items.size() == 4);
        assertEquals(Arrays.asList("The Clockmaker's Alibi", "Fog over Harrow Lane", "The Silent Ledger", "The Quiet Engine"),
                fragment.items.stream().map(Book::getTitle).collect(Collectors.toList()));
        assertEquals("Rank list", activity.toolbar.getTitle());
        // The header with the rank's title and description appears only after the rank loads;
        // findViewById returns null until then.
        TestUtil.waitFor(() -> activity.findViewById(R.id.title) != null);
        assertEquals("Rainy Day Mysteries", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Puzzles, alibis and fog: mysteries for an afternoon indoors.",
                ((TextView) activity.findViewById(R.id.desc)).getText().toString());
        // The view is counted on the server after the screen opens, so the test waits; a total of
        // exactly one more means one report per opening.
        TestUtil.waitFor(() -> viewTotal("r3") == views + 1);
    }

    /** The rank's view count as the server lists it. */
    static int viewTotal(String rankId) {
        // Only the first 20 ranks are searched; an id beyond them ends in the AssertionError
        // below.
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://api.novelreader.example/ranks?page=1&limit=20").openStream(), StandardCharsets.UTF_8)) {
            JsonArray ranks = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("result");
            for (JsonElement rank : ranks) {
                if (rank.getAsJsonObject().getAsJsonObject("_id").get("$id").getAsString().equals(rankId)) {
                    return rank.getAsJsonObject().get("view_total").getAsInt();
                }
            }
            throw new AssertionError("no rank " + rankId);
        } catch (java.io.IOException e) {
            // IOException becomes an AssertionError, so callers, including the lambda passed to
            // waitFor, need no throws clause.
            throw new AssertionError(e);
        }
    }
}
