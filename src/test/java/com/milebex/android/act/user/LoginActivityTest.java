/*
 * Robolectric tests that drive the sign-in and registration screens against a server started once
 * for the class, checking the message shown, whether the screen finishes, and what UserSession
 * holds afterwards. Screens are opened through the Accounts helpers, and replies that arrive later
 * are waited for with waitFor. The first test's check that no one is signed in needs no session to
 * be left over from an earlier test.
 */
package com.milebex.android.act.user;

import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.TestUtil;
import com.milebex.android.share.ShareType;
import com.milebex.android.util.UserSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.milebex.android.act.user.Accounts.click;
import static com.milebex.android.act.user.Accounts.texts;
import static com.milebex.android.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs once before all tests, so every test shares one server and the accounts registered on
     * it.
     */
    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @After
    public void close() {
        Accounts.close();
    }

    @Test
    public void emailSignInRefusesWrongPasswordThenSavesSessionAndUpdatesMe() {
        // The Me screen's name view is taken before signing in, so the last assertion checks that
        // a screen that was already open gets updated.
        TextView name = Accounts.openMe().getView().findViewById(R.id.tv_username);
        // The password "wrong" must be refused: the error text appears, the screen stays open and
        // no session is saved.
        LoginActivity login = Accounts.signIn("wrong");
        waitFor(() -> texts(login).contains(login.getString(R.string.error_login_message)));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());

        // Retries on the same screen. Success must finish it and save the user and a non-empty
        // token.
        login.etPassword.setText("secret");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("Demo Reader", UserSession.getCurrentUser().username);
        assertFalse(UserSession.getAuthToken().isEmpty());
        assertEquals("Demo Reader", name.getText().toString());
    }

    @Test
    public void thirdPartyButtonsReportClientNotInstalledAndOpenIdSignInRegisters() {
        LoginActivity login = Accounts.openLogin();
        // The two arrays run in parallel. The i-th button must show the not-installed error
        // formatted with the i-th name, e.g. btn_weibo with "新浪微博".
        int[] buttons = {R.id.btn_qq, R.id.btn_weibo, R.id.btn_facebook};
        String[] names = {"QQ", "新浪微博", "Facebook"};
        for (int i = 0; i < buttons.length; i++) {
            click(login, buttons[i]);
            assertTrue(texts(login).contains(login.getString(R.string.error_not_install, names[i])));
        }

        // What the view is told after a platform's authorisation: an open id the server does not
        // know is registered and then signed in.
        login.onOpenIdReceived("QQ-OPEN-ID-" + System.nanoTime(), ShareType.qq);
        // The open id carries System.nanoTime(), so it is new on every run.
        waitFor(login::isFinishing);
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void registrationChecksInputThenRegistersAndRefusesTakenEmail() {
        // Submitting the empty form must give the missing-input error.
        click(Accounts.openLogin(), R.id.btn_reg);
        RegActivity reg = Accounts.next(RegActivity.class);
        click(reg, R.id.btn_submit);
        assertTrue(texts(reg).contains(reg.getString(R.string.error_reg_input)));

        reg.etUsername.setText("New Reader");
        // The format error is asserted right after the click with no waitFor, so this check must
        // happen before any server reply.
        reg.etEmail.setText("not-an-email");
        reg.etPassword.setText("pw");
        click(reg, R.id.btn_submit);
        assertTrue(texts(reg).contains(reg.getString(R.string.error_reg_email_format)));

        // This address already belongs to an account on the server, so the taken-email error is
        // expected.
        reg.etEmail.setText("demo@example.com");
        click(reg, R.id.btn_submit);
        waitFor(() -> texts(reg).contains(reg.getString(R.string.error_reg_email_yet)));
        assertFalse(reg.isFinishing());

        // A nanoTime-based address is unused on every run, so this submit succeeds and ends with
        // the success toast.
        reg.etEmail.setText("reader" + System.nanoTime() + "@example.com");
        click(reg, R.id.btn_submit);
        waitFor(reg::isFinishing);
        assertEquals(reg.getString(R.string.success_reg), ShadowToast.getTextOfLatestToast());
    }
}
