/*
 * Tests the shelf tab, which MainActivity shows first. While the shelf is empty, it lists an
 * EmptyBookShelf note followed by five suggested books; once books are added, it lists them newest
 * first. Books are added, moved and removed through BookManager or the action dialog behind a long
 * press, and each test waits for shelf.items to follow the store. The last test stores an old
 * preference-based shelf, signs in against the stub server and checks what the shelf shows and
 * what progress is uploaded.
 */
package com.milebex.android.act.bookshelf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.act.read.ReadActivity;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.EmptyBookShelf;
import com.milebex.android.entity.Progresses;
import com.milebex.android.entity.User;
import com.milebex.android.util.UserSession;
import com.milebex.android.util.manager.BookManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest {

    private static final String API = "http://api.novelreader.example";

    private MainActivity activity;
    private BookshelfFragment shelf;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * No tab is selected, because the container holds the shelf fragment by default.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shelf = (BookshelfFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Waits for the holder so a row bound after a store change is clicked only once it exists.
     */
    private void click(int position, boolean longPress) {
        TestUtil.waitFor(() -> shelf.recyclerView.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = shelf.recyclerView.findViewHolderForAdapterPosition(position);
        if (longPress) {
            holder.itemView.performLongClick();
        } else {
            holder.itemView.performClick();
        }
    }

    /**
     * Picks a row in the most recent dialog. The tests use 0 to view the detail, 1 to move to the
     * top and 2 to delete.
     */
    private void chooseAction(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview_dialog);
        list.performItemClick(null, position, position);
    }

    private Book book(int position) {
        return (Book) shelf.items.get(position);
    }

    @Test
    public void suggestionOpensDetailAndMoveToTopLeavesShelfEmpty() {
        start();
        // 6 items = the empty-shelf note plus five suggested books, so suggestions start at index
        // 1.
        TestUtil.waitFor(() -> shelf.items.size() == 6);
        assertTrue(shelf.items.get(0) instanceof EmptyBookShelf);
        Book first = book(1);

        click(1, false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.getId(), ((Book) Parcels.unwrap(intent.getParcelableExtra("ARG_BOOK"))).getId());

        // Moving a suggestion to the top adds nothing: the store stays empty and the list still
        // shows the note and five suggestions.
        click(1, true);
        chooseAction(1);
        TestUtil.settle(300);
        assertTrue(BookManager.getInstance().queryShelfByTime().isEmpty());
        assertEquals(6, shelf.items.size());
    }

    @Test
    public void shelfNewestFirstOpensReaderAtSavedPage() {
        start();
        TestUtil.waitFor(() -> shelf.items.size() == 6);
        Book older = book(1);
        Book newer = book(2);
        BookManager.getInstance().addBook(older);
        // The shelf orders by time in milliseconds: let each change get its own.
        TestUtil.settle(5);
        BookManager.getInstance().addBook(newer);
        // newer was added last, so it moves to index 0 and the note is gone.
        TestUtil.waitFor(() -> shelf.items.size() == 2 && book(0).getId().equals(newer.getId()));
        assertNotNull(shelf.adView);

        TestUtil.settle(5);
        // Saving progress updates older's time and brings it back to the top. Its saved page 5
        // reaches the reader as ARG_PAGE_INDEX 4, and the chapterId extra carries the title.
        BookManager.getInstance().saveProgress(older, "ch3", "Chapter 3", 5, 2);
        TestUtil.waitFor(() -> book(0).getId().equals(older.getId()));
        click(0, false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(older.getId(), ((Book) Parcels.unwrap(intent.getParcelableExtra("book"))).getId());
        assertEquals("Chapter 3", intent.getStringExtra("chapterId"));
        assertEquals(4, intent.getIntExtra("ARG_PAGE_INDEX", -1));
        assertEquals(2, intent.getIntExtra("ARG_CHAPTER_INDEX", -1));
    }

    @Test
    public void bookActionsMoveToTopDeleteAndViewDetail() {
        start();
        TestUtil.waitFor(() -> shelf.items.size() == 6);
        Book a = book(1);
        Book b = book(2);
        BookManager.getInstance().addBook(a);
        TestUtil.settle(5);
        BookManager.getInstance().addBook(b);
        TestUtil.waitFor(() -> shelf.items.size() == 2);

        // Position 1 is a, the older book. Moving it to the top puts a at 0 and b at 1, and b is
        // the one the delete action removes next.
        click(1, true);
        chooseAction(1);
        TestUtil.waitFor(() -> book(0).getId().equals(a.getId()));

        click(1, true);
        chooseAction(2);
        TestUtil.waitFor(() -> shelf.items.size() == 1);
        assertEquals(1, BookManager.getInstance().queryShelfByTime().size());

        click(0, true);
        chooseAction(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void leftShelfNoLongerFollowsTheStore() {
        start();
        TestUtil.waitFor(() -> shelf.items.size() == 6);
        Book book = book(1);
        BookManager.getInstance().addBook(book);
        TestUtil.waitFor(() -> shelf.items.size() == 1);

        // After switching to tab 1, the shelf fragment no longer follows the store: 500 ms after
        // the removal it still lists the book.
        activity.selectTab(1);
        TestUtil.settle(100);
        BookManager.getInstance().removeBook(book);
        TestUtil.settle(500);
        assertEquals(1, shelf.items.size());
    }

    @Test
    public void signedInUploadsProgressAndMigratesOldShelf() throws Exception {
        // The old shelf is a BookList JSON string stored under the preference file and key that
        // the app reads. Its one book comes from the server's JSON with an empty Progresses set.
        Book old = new Gson().fromJson(JsonParser.parseString(get("/books/b02")).getAsJsonObject().get("result"), Book.class);
        old.realmSet$progresses(new Progresses());
        BookList oldShelf = new BookList();
        oldShelf.result = Arrays.asList(old);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "SHUBA_BOOK_SHELF", "DEFAULT_KEY",
                new Gson().toJson(oldShelf));
        // Signs in with a form POST and saves the returned token and user, so the shelf starts
        // signed in.
        HttpURLConnection login = (HttpURLConnection) new URL(API + "/authorizes").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("email=demo@example.com&password=secret".getBytes("UTF-8"));
        JsonObject auth = JsonParser.parseString(read(login.getInputStream())).getAsJsonObject().getAsJsonObject("result");
        UserSession.saveAuthToken(RuntimeEnvironment.getApplication(), auth.get("token").getAsString());
        UserSession.saveUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(auth.get("user"), User.class));

        start();
        // The shelf lists b02 while BookManager.getBooks() is empty. The server's reading log for
        // the user must then come to contain b02.
        TestUtil.waitFor(() -> shelf.items.size() == 1);
        assertEquals("b02", book(0).getId());
        assertTrue(BookManager.getInstance().getBooks().isEmpty());
        TestUtil.waitFor(() -> get("/logs/reading/users/u1001").contains("b02"));
    }

    /**
     * Wraps every failure in an AssertionError so the method works inside waitFor lambdas.
     */
    private static String get(String path) {
        try {
            return read(new URL(API + path).openStream());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole stream as
     * one token.
     */
    private static String read(InputStream in) throws Exception {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
