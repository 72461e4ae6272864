/*
 * Checks the category tab, which is opened with selectTab(2) and loads five categories ordered by
 * weight. A tap on a cell opens BookActivity with ARG_TYPE 6 and the category name. A cell whose
 * category is cut down to two books, then rebound, clears the titles it showed before.
 */
package com.milebex.android.act.category;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private MainActivity activity;
    private CategoryFragment grid;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectTab(2);
        TestUtil.settle(100);
        grid = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Every test needs all five categories, so open() returns only after they are loaded.
        TestUtil.waitFor(() -> grid.items.size() == 5);
    }

    private View cell(int position) {
        TestUtil.waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridByWeightAndTapOpensCategoryBooks() {
        open();
        assertEquals("Fantasy", grid.items.get(0).name);
        assertEquals("Science Fiction", grid.items.get(4).name);

        cell(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Romance", intent.getStringExtra("category"));
        assertEquals(6, intent.getIntExtra("ARG_TYPE", -1));
    }

    @Test
    public void cellOfShortCategoryDropsTitlesOfThePreviousOne() {
        open();
        assertFalse(((TextView) cell(0).findViewById(R.id.tvBooks)).getText().toString().isEmpty());

        // The category is cut to two books and the grid is rebound. The cell's titles text must
        // then be empty, not still hold the titles of the earlier binding.
        grid.items.get(0).books = grid.items.get(0).books.subList(0, 2);
        grid.notifyChanged();
        TestUtil.waitFor(() -> ((TextView) cell(0).findViewById(R.id.tvBooks)).getText().toString().isEmpty());
    }
}
