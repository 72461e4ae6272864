/*
 * Starts MainActivity with no saved session and walks its four tabs in order. shown lets the
 * looper run for 50 ms and then returns the fragment in R.id.container. Each tab click is
 * therefore followed by a check of the fragment that replaced the last one, and by a wait for its
 * items to arrive from the stub server.
 */
package com.milebex.android.act.main;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.act.mine.MineFragment;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.entity.Section;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @Test
    public void startShowsTheTabsWithTheirContent() {
        // Confirms the manifest's application class is in use, so its startup has run before the
        // activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ReadApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tabs = activity.findViewById(R.id.gv_main_menu);
        // Four tabs, the same number the clicks below walk through by index 1 to 3.
        assertEquals(4, tabs.getAdapter().getCount());

        BookshelfFragment shelf = (BookshelfFragment) shown(activity);
        // The empty shelf shows its note and the five suggested books.
        TestUtil.waitFor(() -> shelf.items.size() == 6);

        // Position and id are both the tab index; getChildAt needs the grid's children laid out,
        // which setup has done.
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        BookCityFragment city = (BookCityFragment) shown(activity);
        TestUtil.waitFor(() -> !city.items.isEmpty());
        // The book city starts with a Section header, not a book.
        assertTrue(city.items.get(0) instanceof Section);

        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        CategoryFragment categories = (CategoryFragment) shown(activity);
        TestUtil.waitFor(() -> categories.items.size() == 5);

        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        TestUtil.settle(100);
        assertTrue(shown(activity) instanceof MineFragment);
        TextView name = activity.findViewById(R.id.tv_username);
        // With nobody signed in, the Me header shows the login prompt where the name would be.
        assertEquals(activity.getString(R.string.choose_login_type), name.getText().toString());
    }

    private static Fragment shown(MainActivity activity) {
        TestUtil.settle(50);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
