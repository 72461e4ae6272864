/*
 * Robolectric tests for three screens: the feedback list, its detail screen and the submit screen,
 * all run against the stub server started once for the class. openList signs the seed user in
 * through Accounts, opens the list from the Me tab and stores the activity and its fragment in
 * fields that openRow and the tests read afterwards. openRow waits until a row is bound before
 * tapping it. Accounts.close after each test ends the screens that test opened. The submit test
 * stops the server and restarts it in a finally block, so later tests find it running.
 */
package com.milebex.android.act.feedbacks;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.act.feedback.FeedbackActivity;
import com.milebex.android.act.user.Accounts;
import com.milebex.android.util.TimeUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static com.milebex.android.act.user.Accounts.click;
import static com.milebex.android.act.user.Accounts.texts;
import static com.milebex.android.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbacksTest {

    /**
     * The feedback the seed user already has on the server; openList waits for it as the sign that
     * the first load has arrived.
     */
    private static final String SEED = "Chapter 3 of The Lantern Keeper's Daughter shows the same paragraph twice. [The Guild of Wicks]";
    /**
     * The server's reply to the seed feedback; both the list row and the detail screen must show
     * it.
     */
    private static final String SEED_REPLY = "Thank you for the report. The chapter has been corrected; please reload it.";

    /**
     * Set by openList, so every test calls openList before reading list or fragment.
     */
    private FeedbacksActivity list;
    private FeedbacksFragment fragment;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @After
    public void close() {
        Accounts.close();
    }

    /** The seed user signs in and opens the feedback list from the "Me" tab. */
    private void openList() {
        View me = Accounts.openMe().getView();
        // Waiting until the sign-in screen finishes makes sure the session exists before the entry
        // is tapped; signed out, the same entry starts the WeChat sign-in instead, as
        // MineFragmentTest shows.
        waitFor(Accounts.signIn("secret")::isFinishing);
        me.findViewById(R.id.tv_feed_back).performClick();
        list = Accounts.next(FeedbacksActivity.class);
        // The list's items and recyclerView live on the fragment in R.id.container, which the
        // tests read directly.
        fragment = (FeedbacksFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> texts(list).contains(SEED));
    }

    private <T extends android.app.Activity> T openRow(int position, Class<T> type) {
        // RecyclerView binds rows after layout, so the holder stays null until that position is
        // bound; tapping earlier would throw a NullPointerException.
        waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Accounts.next(type);
    }

    @Test
    public void listShowsOwnFeedbackWithChapterFirstReplyAndTime() {
        openList();
        String shown = texts(list);
        assertTrue(shown.contains("回复： " + SEED_REPLY));
        // The server time is in seconds and formatTime takes milliseconds; the long literal keeps
        // the product from overflowing int.
        assertTrue(shown.contains(TimeUtils.formatTime(1714550400 * 1000L)));
    }

    @Test
    public void detailShowsUserFeedbackAndReplyWithTime() {
        openList();
        // The seed is the oldest item, and the list is newest first, so it sits at the last
        // position.
        String shown = texts(openRow(fragment.items.size() - 1, FeedbackDetailActivity.class));
        // The trailing line break makes each check match only where the collected text breaks
        // right after the value, not where the value is merely part of a longer text.
        assertTrue(shown.contains("Demo Reader\n"));
        assertTrue(shown.contains(SEED + "\n"));
        assertTrue(shown.contains(SEED_REPLY + "\n" + TimeUtils.formatTime(1714640400 * 1000L)));
    }

    @Test
    public void submitRefusesEmptyTextAndServerErrorThenSendsAndListReloadsNewestFirst() {
        openList();
        // The list takes no refresh in the half second after a load, which a user spends anyway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(list, R.id.btnFeedback);
        FeedbackActivity send = Accounts.next(FeedbackActivity.class);
        // With the field empty, the submit only toasts and the screen stays open.
        click(send, R.id.btn_submit);
        assertEquals(send.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        // nanoTime makes the text unique, so the later match at position 0 cannot come from an
        // earlier run's feedback.
        String text = "Feedback " + System.nanoTime();
        ((EditText) send.findViewById(R.id.et_feedback)).setText(text);
        StubServer.stop();
        try {
            click(send, R.id.btn_submit);
            waitFor(() -> send.getString(R.string.feedback_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.start();
        }
        // A failed send keeps the screen open with the typed text, so the next click resends the
        // same text.
        assertFalse(send.isFinishing());

        click(send, R.id.btn_submit);
        waitFor(send::isFinishing);
        assertEquals(send.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        // After a successful send the list reloads on its own, and the new item must come first.
        waitFor(() -> text.equals(fragment.items.get(0).content));

        FeedbackDetailActivity detail = openRow(0, FeedbackDetailActivity.class);
        assertTrue(texts(detail).contains(text + "\n"));
        // A fresh feedback has no reply yet, so the detail screen hides both the reply and its
        // time.
        assertEquals(View.GONE, detail.findViewById(R.id.reply).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.replyTime).getVisibility());
    }
}
