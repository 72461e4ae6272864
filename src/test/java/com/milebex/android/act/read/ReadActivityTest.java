/*
 * Tests of ReadActivity on book b01 from the stub server. They cover page turns and saved
 * progress, the chapter drawer, the menus, settings kept between openings, offline downloads and
 * the end of the book. open builds the intent with the extras the reader takes. start records each
 * controller in opened, and close pauses, stops and destroys all of them after the test. tap,
 * swipeLeft, awaitPage and awaitDrawn drive the reader as a user would and wait on what it shows.
 * Several tests stop StubServer or cut the network, and the server is restarted in finally.
 */
package com.milebex.android.act.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookdetail.BookDetailActivity;
import com.milebex.android.act.chapter.ChapterFragment;
import com.milebex.android.depot.Depot;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.ui.OfflineMenu;
import com.milebex.android.util.BookNavigator;
import com.milebex.android.util.StringUtils2;
import com.milebex.android.util.manager.BookManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader on book b01 (6 chapters of 2 pages each at the default size, finished).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {

    /**
     * Indexed by chapter: open sends TITLES[chapter] as chapterId, and awaitPage compares tv_title
     * with it.
     */
    private static final String[] TITLES = {"The Last Lamp on Weir Street", "A Flame That Would Not Die",
            "The Guild of Wicks", "Under the River Arches", "What the Dark Remembers", "Morning in Weirmouth"};

    /**
     * Every reader this test built, so close can tear all of them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @Before
    public void systemBrightness() {
        // Each test starts from the same system brightness.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
    }

    /**
     * Readers left open would still take the events of the next test. The looper runs first:
     * ButterKnife turns clicks back on by a posted task.
     */
    @After
    public void close() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static Book book() {
        // Gson reads the lenient JSON with unquoted names; finish:1 is the flag the end-of-book
        // screen reports as finished.
        return new Gson().fromJson("{_id:{$id:b01},title:'The Lantern Keeper',mirror_id:m-b01,finish:1,description:'Ada'}", Book.class);
    }

    /** Opens the reader with the extras BookNavigator.openReader puts (chapterId is the title). */
    private ReadActivity open(int chapter, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class);
        intent.putExtra("book", Parcels.wrap(book())).putExtra("chapterId", TITLES[chapter])
                .putExtra("ARG_PAGE_INDEX", page).putExtra("ARG_CHAPTER_INDEX", chapter);
        return start(intent);
    }

    private ReadActivity start(Intent intent) {
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The drawer slides only while frames are drawn. */
    private static void awaitDrawn(Activity a, BooleanSupplier condition) {
        // A 1 by 1 canvas is enough; drawing the decor view on each poll drives the drawer's
        // animation forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        TestUtil.waitFor(() -> {
            a.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the reader shows the chapter at the page ("n/m"). */
    private static void awaitPage(Activity a, int chapter, String page) {
        // The page counter reads "n/m", so "1/2" is the first of two pages.
        TestUtil.waitFor(() -> TITLES[chapter].equals(text(a, R.id.tv_title)) && page.equals(text(a, R.id.tv_pages)));
    }

    /** A tap zone (left, center, right) of the page on screen; taps less than 100 ms apart are dropped. */
    private static void tap(Activity a, int zone) throws InterruptedException {
        // Waiting 110 ms keeps this tap beyond the 100 ms window of the one before.
        Thread.sleep(110);
        ViewPager pager = a.findViewById(R.id.viewpager_reader);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children; the one whose left edge equals
            // scrollX is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(zone).performClick();
                return;
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static void swipeLeft(Activity a) {
        View pager = a.findViewById(R.id.viewpager_reader);
        long t = SystemClock.uptimeMillis();
        // A drag from x 280 to x 40: eight moves of 30 px, 20 ms apart, then the lift at 200 ms.
        // The 600 ms of looper time afterwards lets the pager settle on the next page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 200, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 280 - i * 30, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 40, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void opensTurnsPagesAndKeepsProgress() throws Exception {
        // Progress is looked up through BookManager, so the book is put on the shelf first.
        BookManager.getInstance().addBook(book());
        ReadActivity a = open(0, 0);
        awaitPage(a, 0, "1/2");
        // Saved although the pager did not move to reach the first page.
        assertEquals(TITLES[0], BookManager.getInstance().findProgress("b01").realmGet$chapter_title());
        assertTrue(text(a, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        // A level of 80 sets the bar to 20, 100 minus the level.
        TestUtil.waitFor(() -> ((ProgressBar) a.findViewById(R.id.progreebar_battery)).getProgress() == 20);

        tap(a, R.id.right);
        awaitPage(a, 0, "2/2");
        tap(a, R.id.left);
        awaitPage(a, 0, "1/2");
        tap(a, R.id.right);
        awaitPage(a, 0, "2/2");
        // The swipe needs the pages after the current one to be in the adapter, so the test waits
        // for four pages first.
        TestUtil.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewpager_reader)).getAdapter().getCount() == 4);
        swipeLeft(a);
        awaitPage(a, 1, "1/2");
        // Turning into chapter 1 moves the saved progress to its title.
        assertEquals(TITLES[1], BookManager.getInstance().findProgress("b01").realmGet$chapter_title());

        // The shelf's "continue" opens the reader there; the drawer highlights the chapter.
        BookNavigator.resumeReading(a, BookManager.getInstance().findBook("b01"));
        // resumeReading starts an activity; the reader is built from the recorded intent.
        ReadActivity b = start(shadowOf(a).getNextStartedActivity());
        awaitPage(b, 1, "1/2");
        ListView chapters = b.findViewById(R.id.lv_chapters);
        // The drawer marks chapter 1, the one saved as progress, as selected.
        TestUtil.waitFor(() -> chapters.getCount() == 6 && ((Chapter) chapters.getItemAtPosition(1)).isSelected);
    }

    @Test
    public void failedLoadShowsErrorViewAndRetryReopensThePage() {
        ReadActivity a;
        View empty;
        // With the server down, the first load fails and shows the error view; the retry runs
        // after the restart.
        StubServer.stop();
        try {
            a = open(2, 1);
            empty = a.findViewById(R.id.layout_empty);
            TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals("对不起, 请求失败", text(a, R.id.tv_empty));
        } finally {
            StubServer.start();
        }
        a.findViewById(R.id.btn_empty).performClick();
        // The retry reopens the page the intent asked for: page index 1 of chapter 2, shown as
        // "2/2".
        awaitPage(a, 2, "2/2");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void chapterDrawerTakesAnotherBooksShorterList() {
        ReadActivity a = open(5, 0);
        ListView chapters = a.findViewById(R.id.lv_chapters);
        TestUtil.waitFor(() -> chapters.getCount() == 6 && ((Chapter) chapters.getItemAtPosition(5)).isSelected);
        ChapterFragment drawer = (ChapterFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_chapter_container);
        // A list that comes after the page shows selects the chapter on screen, not the saved one.
        awaitPage(a, 5, "1/2");
        Object shown = chapters.getItemAtPosition(5);
        // Loading the same book again replaces the Chapter objects; the test waits until position
        // 5 holds a new one.
        drawer.setBook(book());
        TestUtil.waitFor(() -> chapters.getItemAtPosition(5) != shown);
        // One second of looper time lets any late selection run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(((Chapter) chapters.getItemAtPosition(5)).isSelected);
        // Book b02 has four chapters, and the selection falls back to the first.
        drawer.setBook(new Gson().fromJson("{_id:{$id:b02},mirror_id:m-b02}", Book.class));
        TestUtil.waitFor(() -> chapters.getCount() == 4 && ((Chapter) chapters.getItemAtPosition(0)).isSelected);
    }

    @Test
    public void chapterPickedBeforeTheNeighboursAnswerOpensIt() {
        ReadActivity a = open(2, 0);
        ListView chapters = a.findViewById(R.id.lv_chapters);
        TestUtil.waitFor(() -> chapters.getCount() == 6);
        awaitPage(a, 2, "1/2");
        // The neighbours are fetched 300 ms after the page shows, on a network slow enough that
        // the pick comes before they answer.
        StubServer.setDelay(1000);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The pick goes to chapter 4 while the neighbour requests are still delayed.
            chapters.performItemClick(null, 4, 4);
            awaitPage(a, 4, "1/2");
        } finally {
            // Put back in finally, so later tests are not slowed.
            StubServer.setDelay(0);
        }
    }

    @Test
    public void menusAndChapterDrawer() throws Exception {
        ReadActivity a = open(2, 0);
        awaitPage(a, 2, "1/2");
        View top = a.findViewById(R.id.layout_top_menu);
        // A centre tap shows both menus, and a second one hides them.
        tap(a, R.id.center);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bottom_menu).getVisibility());
        tap(a, R.id.center);
        assertEquals(View.GONE, top.getVisibility());

        tap(a, R.id.center);
        ((GridView) a.findViewById(R.id.gv_menu)).performItemClick(null, 0, 0);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        awaitDrawn(a, () -> drawer.isDrawerOpen(GravityCompat.START));
        ListView chapters = a.findViewById(R.id.lv_chapters);
        TestUtil.waitFor(() -> chapters.getCount() == 6 && ((Chapter) chapters.getItemAtPosition(2)).isSelected);
        View arrow = a.findViewById(R.id.btn_direction);
        float rotation = arrow.getRotation();
        arrow.performClick();
        // A delta of 0 requires the rotation to change by any amount.
        assertNotEquals(rotation, arrow.getRotation(), 0);

        // Picking a chapter opens it, closes the drawer and moves the mark.
        chapters.performItemClick(null, 4, 4);
        awaitPage(a, 4, "1/2");
        awaitDrawn(a, () -> !drawer.isDrawerOpen(GravityCompat.START));
        TestUtil.waitFor(() -> ((Chapter) chapters.getItemAtPosition(4)).isSelected);

        a.findViewById(R.id.tv_book_title).performClick();
        // The book title ends the reader.
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontSizeBrightnessAndThemeAreKept() throws Exception {
        ReadActivity a = open(0, 0);
        awaitPage(a, 0, "1/2");
        tap(a, R.id.center);
        ((GridView) a.findViewById(R.id.gv_menu)).performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_menu_aa_set).getVisibility());
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.tv_fontsize_plus).performClick();
            // The looper runs after each click, so each size change takes effect before the next
            // one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three steps enlarge the text until chapter 0 takes three pages instead of two.
        TestUtil.waitFor(() -> "1/3".equals(text(a, R.id.tv_pages)));
        a.findViewById(R.id.iv_brightness_plus).performClick();
        GridView themes = a.findViewById(R.id.gv_theme);
        // Item 1 is the yellow theme checked below; item 4 toggles keepOriginal on each click, so
        // both directions are checked.
        themes.performItemClick(null, 1, 1);
        themes.performItemClick(null, 4, 4);
        assertTrue(StringUtils2.keepOriginal);
        themes.performItemClick(null, 4, 4);
        assertFalse(StringUtils2.keepOriginal);

        // A new reader must read back the font size, brightness and theme the first one changed.
        ReadActivity b = open(0, 0);
        awaitPage(b, 0, "1/3");
        // 24 sp turned into pixels through scaledDensity, the size the three steps reached.
        assertEquals(24 * b.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) b.findViewById(R.id.reader_current)).getTextSize(), 0.01);
        // The window brightness kept from the brightness plus click.
        assertEquals(125 / 255f, b.getWindow().getAttributes().screenBrightness, 0.001);
        View container = b.findViewById(R.id.layout_read_container);
        assertEquals(b.getResources().getColor(R.color.theme_yellow),
                ((GradientDrawable) container.getBackground()).getColor().getDefaultColor());

        tap(b, R.id.center);
        ((GridView) b.findViewById(R.id.gv_menu)).performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, b.findViewById(R.id.adLayer).getVisibility());
        ReadActivity c = open(0, 0);
        awaitPage(c, 0, "1/3");
        assertEquals(View.VISIBLE, c.findViewById(R.id.adLayer).getVisibility());
        assertEquals(c.getResources().getColor(R.color.main_night_bg_color),
                ((ColorDrawable) c.findViewById(R.id.layout_read_container).getBackground()).getColor());
        assertEquals(c.getResources().getColor(R.color.tv_title_night_color), ((TextView) c.findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void themeRowsReusedAcrossKindsShowTheirPart() {
        ReadActivity a = open(0, 0);
        awaitPage(a, 0, "1/2");
        GridView themes = a.findViewById(R.id.gv_theme);
        ListAdapter adapter = themes.getAdapter();
        // The row built for position 1 is reused at position 4 and then back at position 1; each
        // kind must show its own part.
        View row = adapter.getView(4, adapter.getView(1, null, themes), themes);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(1, row, themes).findViewById(R.id.item_iv_icon).getVisibility());
    }

    @Test
    public void downloadsChaptersAndReadsThemOffline() throws Exception {
        ReadActivity a = open(3, 0);
        awaitPage(a, 3, "1/2");
        OfflineMenu offline = a.findViewById(R.id.offline_menu);
        ((GridView) offline.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals(View.GONE, offline.getChildAt(0).getVisibility());
        TestUtil.waitFor(() -> offline.getChildAt(0).getVisibility() == View.VISIBLE);
        // The download takes chapters after the open one (index 3, b01-c4), so b01-c6 is cached
        // and b01-c3, before it, is not.
        assertTrue(Depot.getInstance().hasCache("b01-c6"));
        assertFalse(Depot.getInstance().hasCache("b01-c3"));
        ListView chapters = a.findViewById(R.id.lv_chapters);
        // A fresh drawer row for chapter index 4 shows the downloaded mark.
        View row = chapters.getAdapter().getView(4, null, chapters);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_downloaded).getVisibility());

        ConnectivityManager network = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        StubServer.stop();
        // With both the server and the network gone, a downloaded chapter still opens, while
        // chapter 0, never cached, shows the error view.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            // Index 4 was downloaded, so its second page opens offline.
            awaitPage(open(4, 1), 4, "2/2");
            ReadActivity b = open(0, 0);
            TestUtil.waitFor(() -> b.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void failedDownloadGivesTheGridBack() {
        ReadActivity a = open(3, 0);
        awaitPage(a, 3, "1/2");
        GridView grid = (GridView) ((OfflineMenu) a.findViewById(R.id.offline_menu)).getChildAt(0);
        StubServer.stop();
        try {
            // The download fails at once with the server down, and the grid must come back.
            grid.performItemClick(null, 0, 0);
            TestUtil.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        } finally {
            StubServer.start();
        }
        // The contents arrive, but the network is gone before the first chapter is fetched.
        grid.performItemClick(null, 0, 0);
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestUtil.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        // The first chapter fetched after the open one, b01-c4, stays uncached.
        assertFalse(Depot.getInstance().hasCache("b01-c4"));
    }

    @Test
    public void endOfBookShowsStatusAndRelatedBooks() {
        ReadActivity a = open(5, 1);
        awaitPage(a, 5, "2/2");
        // Past the last page of the last chapter, the swipe shows the finish layer.
        TestUtil.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewpager_reader)).getAdapter().getCount() == 4);
        swipeLeft(a);
        View finish = a.findViewById(R.id.layout_read_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertEquals("已经完结", ((TextView) finish.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView related = finish.findViewById(R.id.recycler_view);
        TestUtil.waitFor(() -> related.getChildCount() > 0);
        // Opening a related book starts its detail screen and ends the reader.
        related.getChildAt(0).performClick();
        assertEquals(BookDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void reportsChapterErrorAndShares() throws Exception {
        ReadActivity a = open(1, 0);
        awaitPage(a, 1, "1/2");
        a.findViewById(R.id.btn_report).performClick();
        // The report is sent to the server, and the test reads the feedback list straight from it.
        TestUtil.waitFor(() -> "Thank you, the error has been reported".equals(ShadowToast.getTextOfLatestToast()));
        try (Scanner in = new Scanner(new URL("http://api.novelreader.example/feedbacks").openStream(), "UTF-8")) {
            String list = in.useDelimiter("\\A").next();
            // The list must name the error and the chapter id b01-c2, which is chapter index 1.
            assertTrue(list, list.contains("Error in the chapter") && list.contains("b01-c2"));
        }
        // As in tap, a click within 100 ms of the last one is dropped.
        Thread.sleep(110);
        a.findViewById(R.id.btn_share).performClick();
    }
}
