package com.milebex.android.act.main;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.app.ReadApplication;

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
    public void startShowsTabsAndShelfSuggestions() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ReadApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView tabs = activity.findViewById(R.id.gv_main_menu);
        assertEquals(4, tabs.getAdapter().getCount());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof BookshelfFragment);
        BookshelfFragment shelf = (BookshelfFragment) shown;
        TestUtil.waitFor(() -> shelf.items.size() == 6);
    }
}
