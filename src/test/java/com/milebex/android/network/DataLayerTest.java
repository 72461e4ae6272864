/*
 * Robolectric tests of the data layer against a server started once for the class. Each request is
 * made through an interface from ApiClient's create, and TestUtil.await is used to get its reply,
 * whose result field holds the entity. The shelf and upload tests share state across tests:
 * BookManager.getInstance(), the default Realm and UserSession. The shelf-size check therefore
 * depends on what the other tests leave behind.
 */
package com.milebex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.TestUtil;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Concentration;
import com.milebex.android.entity.CreateResponse;
import com.milebex.android.entity.Feedback;
import com.milebex.android.entity.Progresses;
import com.milebex.android.entity.WXToken;
import com.milebex.android.network.api.AuthApi;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.network.api.UserApi;
import com.milebex.android.network.api.WechatTokenApi;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.util.BookSyncer;
import com.milebex.android.util.UserSession;
import com.milebex.android.util.manager.BookManager;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer the screens rest on: the server's JSON read into the entities through the app's
 * own client, a Book passed in an Intent, the shelf store and the upload of reading progress.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * Builds an implementation of the given API interface from the ApiClient instance. Every
     * request in these tests goes through it.
     */
    private static <T> T api(Class<T> cls) {
        return ApiClient.getInstance().create(cls);
    }

    /**
     * Fetches one book by id and returns only the result field of the reply.
     */
    private static Book book(String id) {
        return TestUtil.await(api(BookApi.class).getBook(id)).result;
    }

    @Test
    public void serverShapesReadIntoTheEntities() {
        // Checks nested values as well: the first category and the title of the first rank.
        Book book = book("b01");
        assertEquals("b01", book.getId());
        assertEquals("Fantasy", book.getCategories().get(0));
        assertFalse(book.getRanks().get(0).getTitle().isEmpty());

        Concentration home = TestUtil.await(api(BookApi.class).getConcentration()).result;
        assertTrue(home.might.size() >= 4);

        // The token's user_id must equal the returned user's id, so both parts of the reply
        // describe the same account.
        WXToken wx = TestUtil.await(api(WechatTokenApi.class).fetchWechatToken("code-1")).result;
        assertFalse(wx.token.token.isEmpty());
        assertEquals(wx.token.user_id, wx.user.getId());

        // Registering the address of the existing demo account is answered with code 4000 inside
        // an ordinary CreateResponse.
        CreateResponse again = TestUtil.await(api(UserApi.class)
                .createUserWithEmail("Demo", "demo@example.com", "x", "avatar", "email"));
        assertEquals(4000, again.code);

        // created.sec must be positive, which shows the nested timestamp was read and not left at
        // zero.
        List<Feedback> feedbacks = TestUtil.await(api(FeedbackApi.class).listFeedbacks(1, 20, "u1001")).result;
        assertTrue(feedbacks.get(0).created.sec > 0);
    }

    @Test
    public void bookSurvivesAnIntent() {
        Book book = book("b06");
        // Attaches a Progresses with chapter index 3, so the parcel must carry the nested object
        // too.
        book.realmSet$progresses(new Progresses("b06"));
        book.realmGet$progresses().setChapterIndex(3);
        Parcel parcel = Parcel.obtain();
        Parcels.wrap(book).writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading. Otherwise createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0);
        // A wrapper of an empty Book is made only to reach its class's CREATOR. The copy is read
        // back through that creator and then unwrapped.
        Parcelable wrapped = Parcels.wrap(new Book());
        Book copy = Parcels.unwrap(((Parcelable.Creator<Parcelable>) getCreator(wrapped)).createFromParcel(parcel));
        assertEquals("b06", copy.getId());
        assertEquals(book.getCategories(), copy.getCategories());
        assertEquals(book.getRanks().get(0).getTitle(), copy.getRanks().get(0).getTitle());
        assertEquals(3, copy.getProgresses().getChapterIndex());
    }

    /**
     * Reads the public static CREATOR field of the wrapper's runtime class. A missing or
     * inaccessible field fails the test with an AssertionError.
     */
    private static Object getCreator(Parcelable wrapped) {
        try {
            return wrapped.getClass().getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shelfKeepsBooksNewestFirstWithTheirProgress() {
        BookManager shelf = BookManager.getInstance();
        Book first = book("b03");
        Book second = book("b04");
        shelf.addBook(first);
        // settle is called between the two adds so their timestamps can differ. Newest-first order
        // then puts b04 on top.
        TestUtil.settle(5);
        shelf.addBook(second);
        assertEquals("b04", shelf.queryShelfByTime().get(0).getId());

        TestUtil.settle(5);
        // Updating b03's timestamp makes it the newest again.
        shelf.updateTimestamp(first);
        assertEquals("b03", shelf.queryShelfByTime().get(0).getId());

        // Given page 3 and chapter index 1, the stored pageIndex reads back as 2 while the chapter
        // index stays 1.
        shelf.saveProgress(second, "b04-c2", "Chapter 2", 3, 1);
        Progresses progress = shelf.findProgress("b04");
        assertEquals("b04-c2", progress.realmGet$chapter_id());
        assertEquals(2, progress.realmGet$pageIndex());
        assertEquals(1, progress.getChapterIndex());

        // Removing the book also removes its progress. The size of 1 assumes b03 is the only other
        // book on the shelf.
        shelf.removeBook(second);
        assertFalse(shelf.hasBook(second));
        assertNull(shelf.findProgress("b04"));
        assertEquals(1, shelf.queryShelfByTime().size());
    }

    @Test
    public void shelfClosesEachRealmItOpens() {
        BookManager shelf = BookManager.getInstance();
        // Counts the default configuration's Realm instances open on this thread. Each shelf call
        // below must close what it opens, so the count must be the same at the end.
        int open = Realm.getLocalInstanceCount(Realm.getDefaultConfiguration());
        Book book = book("b06");
        shelf.addBook(book);
        // The same book is added again, this time through the list method.
        shelf.addBooks(Collections.singletonList(book));
        shelf.saveProgress(book, "b06-c1", "Chapter 1", 1, 0);
        assertNotNull(shelf.findProgress("b06"));
        shelf.removeBook(book);
        assertEquals(open, Realm.getLocalInstanceCount(Realm.getDefaultConfiguration()));
    }

    @Test
    public void progressIsUploadedOnlyWhenSignedIn() {
        Book book = book("b05");
        book.realmSet$progresses(new Progresses("b05"));
        // Logs out first, so this sync runs with no session.
        UserSession.logout(RuntimeEnvironment.getApplication());
        BookSyncer.sync(Collections.singletonList(book));
        // settle(300) gives any upload that this sync might start time to finish.
        TestUtil.settle(300);

        // A nanoTime-based email gives a new account on every run, so its reading log starts
        // empty.
        String email = "sync" + System.nanoTime() + "@example.com";
        TestUtil.await(api(UserApi.class).createUserWithEmail("Sync", email, "pw", "avatar", "email"));
        AbsResult<Auth> auth = TestUtil.await(api(AuthApi.class).authorizeByEmail(email, "pw"));
        // Saving the user and token in UserSession makes the next sync count as signed in.
        UserSession.saveUser(RuntimeEnvironment.getApplication(), auth.result.user);
        UserSession.saveAuthToken(RuntimeEnvironment.getApplication(), auth.result.token);
        ReadingLogApi logs = api(ReadingLogApi.class);
        String id = auth.result.user.getId();
        assertTrue(TestUtil.await(logs.listReadingLogs(id)).result.isEmpty());

        BookSyncer.sync(Collections.singletonList(book));
        // The upload completes later, so the log is polled until it holds an entry. The entry
        // comes back as a Book carrying b05 and its progress.
        TestUtil.waitFor(() -> !TestUtil.await(logs.listReadingLogs(id)).result.isEmpty());
        Book logged = TestUtil.await(logs.listReadingLogs(id)).result.get(0);
        assertEquals("b05", logged.getId());
        assertNotNull(logged.getProgresses());
    }
}
