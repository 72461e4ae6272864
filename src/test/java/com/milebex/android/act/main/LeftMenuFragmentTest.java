/*
 * Checks MainActivity's side menu for a signed-in user. The test writes a token and a user into
 * UserSession before building the activity, so the header reads them when the activity is created.
 * tap clicks an entry, lets the looper run for 100 ms and returns the next intent Robolectric
 * recorded. Entries that launch screens are checked through that intent. The category and shelf
 * entries only swap the fragment in R.id.container, so those two are checked through the fragment
 * manager.
 */
package com.milebex.android.act.main;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.book.BookActivity;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.act.feedback.FeedbackActivity;
import com.milebex.android.act.rank.RankActivity;
import com.milebex.android.act.setting.SettingActivity;
import com.milebex.android.entity.User;
import com.milebex.android.util.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuFragmentTest {

    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    /**
     * Returns null when the tap started no activity; the callers that check component names rely
     * on the entry launching one.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        TestUtil.settle(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signedInHeaderAndEntriesOpenTheirScreensOrTabs() {
        // The session must be saved before buildActivity, because the header is filled once, at
        // creation.
        UserSession.saveAuthToken(RuntimeEnvironment.getApplication(), "token");
        UserSession.saveUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"_id\":{\"$id\":\"u1001\"},\"username\":\"demo\"}", User.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("demo", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());

        assertEquals(RankActivity.class.getName(), tap(R.id.btn_rank).getComponent().getClassName());
        Intent recommend = tap(R.id.btn_recommend);
        assertEquals(BookActivity.class.getName(), recommend.getComponent().getClassName());
        // The recommend entry reuses BookActivity with ARG_TYPE 1; the default of -1 makes a
        // missing extra fail the check.
        assertEquals(1, recommend.getIntExtra("ARG_TYPE", -1));
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.btn_feedback).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.btn_setting).getComponent().getClassName());

        // These two taps stay inside the activity, and each must leave its own fragment in the
        // container.
        tap(R.id.btn_category);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        tap(R.id.btn_books);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BookshelfFragment);
    }
}
