/*
 * Checks how two screens treat ad slots while StubServer runs. The book detail screen for book b01
 * must end with its ad container gone, and TestAdActivity must bind its banner layout.
 */
package com.milebex.android.act;

import android.content.Intent;
import android.view.View;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.bookdetail.BookDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @Test
    public void bookDetailHeaderHidesItsAdSlotWhenNoAdComes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("ARG_BOOK_ID", "b01");
        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        // the slot is visible in the layout; the stand-in's onNoAD hides it
        TestUtil.waitFor(() -> activity.findViewById(R.id.adContainer) != null
                && activity.findViewById(R.id.adContainer).getVisibility() == View.GONE);
    }

    @Test
    public void testAdActivityOpensWithItsBannerSlot() {
        TestAdActivity activity = Robolectric.buildActivity(TestAdActivity.class).setup().get();
        // A non-null field shows that view binding found the banner view in the inflated layout.
        assertNotNull(activity.layoutAdBanner);
    }
}
