/*
 * Exercises the book detail screen: its header fields, the server-side view count, opening by id
 * from a notification, the ranks and related-books sections, the shelf button, the read button's
 * resume point, the contents button and the share menu item. Screens are reached the way the app
 * reaches them, through Navigator or a tap in the book city. open() then takes the intent the app
 * started last and builds BookDetailActivity from it. Helpers read the fragment's views and fetch
 * counts from the stub server. They also click with a main-looper idle between clicks, so every
 * click gets through.
 */
package com.milebex.android.act.bookdetail;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.chapter.ChapterActivity;
import com.milebex.android.act.main.MainActivity;
import com.milebex.android.act.read.ReadActivity;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.EmptyBookShelf;
import com.milebex.android.entity.Rank;
import com.milebex.android.entity.Section;
import com.milebex.android.util.CacheHelper;
import com.milebex.android.util.Navigator;
import com.milebex.android.util.manager.BookManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity for the intent the app started last, once its fragment shows the lists. */
    private static ActivityController<BookDetailActivity> open() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BookDetailActivity> controller = Robolectric.buildActivity(BookDetailActivity.class, intent).setup();
        TestUtil.waitFor(() -> fragment(controller.get()) != null && !fragment(controller.get()).items.isEmpty());
        return controller;
    }

    /**
     * Returns null until the fragment has been added to the container, which is why open() checks
     * for null before reading items.
     */
    private static BookDetailFragment fragment(BookDetailActivity activity) {
        return (BookDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Needs the fragment's view to exist, so call it only after open() has returned.
     */
    private static String text(BookDetailActivity activity, int id) {
        return ((TextView) fragment(activity).getView().findViewById(id)).getText().toString();
    }

    /** The book's view count as the server reports it. */
    private static long viewTotal(String bookId) {
        try (InputStreamReader in = new InputStreamReader(new URL("http://api.novelreader.example/books/" + bookId).openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").get("view_total").getAsLong();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** ButterKnife takes one click a frame: the frame ends before the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row of item index (after the header) as a person would. */
    private static void clickRow(BookDetailFragment fragment, int index) {
        fragment.recyclerView.scrollToPosition(index + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        fragment.recyclerView.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
    }

    @Test
    public void opensFromTheBookCityWithItsHeaderAndCountsTheView() {
        // The tab is chosen by an item click on the menu grid, the way a person picks it, rather
        // than through selectTab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tabs = main.findViewById(R.id.gv_main_menu);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        TestUtil.settle(50);
        BookCityFragment city = (BookCityFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestUtil.waitFor(() -> city.items.stream().anyMatch(item -> item instanceof Book));
        Book listed = (Book) city.items.stream().filter(item -> item instanceof Book).findFirst().get();
        // The count is read before the detail opens, so the last wait checks for exactly one more
        // view.
        long viewsBefore = viewTotal(listed.getId());

        city.onItemClick(null, city.items.indexOf(listed));
        BookDetailActivity detail = open().get();

        assertEquals(listed.getTitle(), detail.toolbar.getTitle().toString());
        assertEquals(listed.getTitle(), text(detail, R.id.tv_title));
        assertEquals("Author: " + listed.getAuthor(), text(detail, R.id.tv_author));
        assertEquals(listed.getCategories().get(0), text(detail, R.id.tv_category));
        // finish 1 shows Finished and anything else Ongoing. The label is read from the status
        // view's labelText field by reflection.
        String label = listed.getFinish() == 1 ? "Finished" : "Ongoing";
        assertEquals(label, ReflectionHelpers.getField(fragment(detail).getView().findViewById(R.id.tv_status), "labelText"));
        TextView intro = fragment(detail).getView().findViewById(R.id.tv_intro);
        assertEquals(listed.getDescription(), intro.getText().toString());
        // Each click on the intro toggles it between 3 lines and 999 lines.
        assertEquals(3, intro.getMaxLines());
        click(intro);
        assertEquals(999, intro.getMaxLines());
        click(intro);
        assertEquals(3, intro.getMaxLines());
        // The view count reaches the server asynchronously, so the test waits for before + 1
        // instead of asserting it at once.
        TestUtil.waitFor(() -> viewTotal(listed.getId()) == viewsBefore + 1);
    }

    @Test
    public void opensByIdFromANotificationAndStaysEmptyForAnUnknownId() {
        // On the notification path, CacheHelper.noCache is true while the screen is open and false
        // again after the activity is destroyed.
        Navigator.getInstance().openBookDetailFromNotify(app(), "b02", true);
        ActivityController<BookDetailActivity> controller = open();
        assertEquals("Salt and Starlight", text(controller.get(), R.id.tv_title));
        // A book without ranks gets the related section only.
        assertEquals("Readers also liked", ((Section) fragment(controller.get()).items.get(0)).title);
        assertTrue(CacheHelper.noCache);
        controller.pause().stop().destroy();
        assertFalse(CacheHelper.noCache);

        // For the unknown id b99, after a 1000 ms settle, the activity has no fragment and an
        // empty container.
        Navigator.getInstance().openBookDetail(app(), "b99");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        BookDetailActivity empty = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        TestUtil.settle(1000);
        assertNull(fragment(empty));
        assertEquals(0, empty.container.getChildCount());
    }

    @Test
    public void showsItsRanksAndRelatedBooksThatOpenOnTap() {
        Navigator.getInstance().openBookDetail(app(), "b01");
        ActivityController<BookDetailActivity> controller = open();
        BookDetailFragment fragment = fragment(controller.get());
        // The ranks and the related books can arrive separately, so the test waits for both
        // Sections. It then copies the list so later changes cannot alter the snapshot.
        TestUtil.waitFor(() -> fragment.items.stream().filter(item -> item instanceof Section).count() == 2);
        List<Object> items = new ArrayList<>(fragment.items);
        assertEquals("In these ranks", ((Section) items.get(0)).title);
        assertEquals("Editors' Picks", ((Rank) items.get(1)).getTitle());
        // The ranks follow the first header from index 1, and the scan stops at the next Section.
        // Everything after that header is a related book, and there must be from 1 to 6 of them.
        int related = 1;
        while (!(items.get(related) instanceof Section)) {
            related++;
        }
        assertEquals("Readers also liked", ((Section) items.get(related)).title);
        int books = items.size() - related - 1;
        assertTrue(books > 0 && books <= 6);
        // Coming back to the page keeps the sections as they are.
        controller.pause().resume();
        // List equality compares element by element, so a pause and resume must leave every
        // section and item in place.
        assertEquals(items, fragment.items);

        // Item index 1 is the Editors' Picks rank. Its row opens BookActivity with that rank
        // wrapped by Parceler under ARG_RANK.
        clickRow(fragment, 1);
        Intent rankIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), rankIntent.getComponent().getClassName());
        assertEquals("Editors' Picks", ((Rank) Parcels.unwrap(rankIntent.getParcelableExtra("ARG_RANK"))).getTitle());

        // The first related book sits right after its header; its tap carries the book under
        // ARG_BOOK.
        Book next = (Book) items.get(related + 1);
        clickRow(fragment, related + 1);
        Intent bookIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(next.getId(), ((Book) Parcels.unwrap(bookIntent.getParcelableExtra("ARG_BOOK"))).getId());
        // singleTop: the open screen takes the new book.
        controller.newIntent(bookIntent);
        // Compared by identity: the new intent must put a new fragment in the container, not
        // rebind the old one.
        TestUtil.waitFor(() -> fragment(controller.get()) != fragment);
        assertEquals(next.getTitle(), controller.get().toolbar.getTitle().toString());
    }

    @Test
    public void addsToAndRemovesFromTheShelf() {
        Navigator.getInstance().openBookDetail(app(), "b03");
        ActivityController<BookDetailActivity> controller = open();
        // The button reads Add to shelf at full alpha while the book is off the shelf, and Remove
        // from shelf at 0.5 alpha once it is added.
        TextView add = controller.get().findViewById(R.id.btnAdd);
        assertEquals("Add to shelf", add.getText().toString());
        assertEquals(1.0f, add.getAlpha(), 0);

        click(add);
        assertEquals("Remove from shelf", add.getText().toString());
        assertEquals(0.5f, add.getAlpha(), 0);
        // A new MainActivity opens on the shelf tab. Its fragment must list exactly the one book
        // just added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.settle(50);
        BookshelfFragment shelf = (BookshelfFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestUtil.waitFor(() -> shelf.items.size() == 1);
        assertEquals("b03", ((Book) shelf.items.get(0)).getId());

        // A page that appears shows the shelf state, and so does one that appears again.
        Navigator.getInstance().openBookDetail(app(), "b03");
        // A second detail screen for the same book opens already showing Remove; clicking it there
        // takes the book off the shelf. The first screen picks this up only when it resumes.
        TextView again = open().get().findViewById(R.id.btnAdd);
        assertEquals("Remove from shelf", again.getText().toString());
        click(again);
        assertEquals("Add to shelf", again.getText().toString());
        assertFalse(BookManager.getInstance().hasBook(bookOf(controller.get())));
        controller.pause().resume();
        assertEquals("Add to shelf", add.getText().toString());
        // The emptied shelf shows its note again.
        TestUtil.waitFor(() -> !shelf.items.isEmpty() && shelf.items.get(0) instanceof EmptyBookShelf);
    }

    /**
     * Reads the activity's private book field by reflection; the shelf check and saveProgress need
     * the same Book the screen holds.
     */
    private static Book bookOf(BookDetailActivity activity) {
        return ReflectionHelpers.getField(activity, "book");
    }

    @Test
    public void readOpensTheReaderAtTheSavedChapterAndPage() {
        Navigator.getInstance().openBookDetail(app(), "b04");
        BookDetailActivity detail = open().get();
        Book book = bookOf(detail);

        // With the book off the shelf and no progress, the reader starts with an empty chapterId
        // and chapter index 0.
        click(detail.findViewById(R.id.btnRead));
        Intent start = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("", start.getStringExtra("chapterId"));
        assertEquals(0, start.getIntExtra("ARG_CHAPTER_INDEX", -1));

        // The book is put on the shelf before the progress is saved.
        click(detail.findViewById(R.id.btnAdd));
        // As the reader saves it: chapter 3 (index 2), page 3 of that chapter.
        BookManager.getInstance().saveProgress(book, "b04-c3", "Chapter three", 3, 2);
        click(detail.findViewById(R.id.btnRead));
        Intent resume = shadowOf(app()).getNextStartedActivity();
        assertEquals("b04", ((Book) Parcels.unwrap(resume.getParcelableExtra("book"))).getId());
        // The chapterId extra carries the saved chapter title, not its id. The page index is one
        // less than the saved page: page 3 gives ARG_PAGE_INDEX 2.
        assertEquals("Chapter three", resume.getStringExtra("chapterId"));
        assertEquals(2, resume.getIntExtra("ARG_PAGE_INDEX", -1));
        assertEquals(2, resume.getIntExtra("ARG_CHAPTER_INDEX", -1));
        assertTrue((resume.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A second click takes the book back off the shelf.
        click(detail.findViewById(R.id.btnAdd));
    }

    @Test
    public void contentsOpensTheChapterList() {
        Navigator.getInstance().openBookDetail(app(), "b01");
        BookDetailActivity detail = open().get();
        click(detail.findViewById(R.id.btnChapters));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), intent.getComponent().getClassName());
        // The chapter list starts loading only once its window has focus, hence
        // windowFocusChanged(true). Book b01 has 6 chapters.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, intent).setup().windowFocusChanged(true).get();
        ListView list = chapters.findViewById(R.id.listview_common);
        TestUtil.waitFor(() -> list.getAdapter().getCount() == 6);
    }

    @Test
    public void shareHandsTheWebpageWithTheCoverToWeChat() {
        // The proxy forwards every call to the real API object. For sendReq it also records the
        // request and the returned value. The static field is swapped for the test and restored in
        // finally, even if the menu click throws.
        IWXAPI real = ReadApplication.getIwxapi();
        List<Object> sent = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        IWXAPI recording = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    Object answer = method.invoke(real, args);
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                        answers.add(answer);
                    }
                    return answer;
                });
        ReflectionHelpers.setStaticField(ReadApplication.class, "iwxapi", recording);
        try {
            Navigator.getInstance().openBookDetail(app(), "b01");
            BookDetailActivity detail = open().get();
            shadowOf(detail).clickMenuItem(R.id.share);
        } finally {
            ReflectionHelpers.setStaticField(ReadApplication.class, "iwxapi", real);
        }
        assertEquals(1, sent.size());
        // WeChat is not installed here.
        assertEquals(false, answers.get(0));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The webpage URL is built from the book id, the title is the book's title, and the
        // description is cut to 50 characters.
        assertEquals("http://site.example/books/view/b01", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("The Lantern Keeper's Daughter", req.message.title);
        assertEquals(50, req.message.description.length());
        assertNotNull(req.message.thumbData);
    }
}
