/*
 * Drives the search screen inside MainActivity under Robolectric, against a stub server that is
 * started once for the whole class. open() switches the main screen to search and keeps the
 * activity, fragment and search box in fields, so each test must call it first. One test clicks
 * the first hot tag, checks that the box and the results are filled, then opens the result and
 * polls the server until that book's search_total has gone up by one. The other test types a query
 * with no matches and checks that the empty text is shown, the list is hidden and the tags stay
 * visible.
 */
package com.milebex.android.act.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.ui.FlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private MainActivity activity;
    private SearchFragment search;
    private EditText box;

    /**
     * Runs once before any test, so every test here talks to the same server.
     */
    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        TestUtil.settle(100);
        // The container is read only after the menu click and the settle, so the cast fails if
        // some other fragment still fills it.
        search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        box = activity.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    /**
     * The \A delimiter makes Scanner return the whole stream as one token, so the JSON text is
     * parsed whole and result.search_total is read as an int; a missing field makes this throw.
     */
    private static int searchTotal(String bookId) throws Exception {
        try (InputStream in = new URL("http://api.novelreader.example/books/" + bookId).openStream()) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("result").get("search_total").getAsInt();
        }
    }

    @Test
    public void hotTagSearchesFillsBoxAndOpeningResultCountsIt() throws Exception {
        open();
        FlowLayout tags = search.getView().findViewById(R.id.flow_layout);
        // Tags arrive asynchronously, so the test waits for exactly ten before it reads the first
        // one.
        TestUtil.waitFor(() -> tags.getChildCount() == 10);
        TextView lantern = (TextView) tags.getChildAt(0);
        assertEquals("lantern", lantern.getText().toString());

        lantern.performClick();
        TestUtil.waitFor(() -> search.items.size() == 1);
        assertEquals("lantern", box.getText().toString());
        assertEquals("b01", search.items.get(0).getId());

        // Read before the row is clicked so the poll below has a baseline; if before is 4, the
        // wait ends once the server reports 5.
        int before = searchTotal("b01");
        TestUtil.waitFor(() -> search.recyclerView.findViewHolderForAdapterPosition(0) != null);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The count may change only after the detail screen starts, so it is polled; the lambda
        // cannot throw checked exceptions, so any failure is wrapped in an AssertionError.
        TestUtil.waitFor(() -> {
            try {
                return searchTotal("b01") == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void typedSearchWithoutResultsShowsTipsAndEmptyText() {
        open();
        box.setText("no such title");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUtil.waitFor(() -> search.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.empty_search), search.tvEmpty.getText().toString());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
        // With no results the hot tags stay visible while only the list is hidden.
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.flow_layout).getVisibility());
    }
}
