/*
 * Static helpers for the account tests: opening activities as Android would, clicking views and
 * running the posted work, and gathering the visible text of a screen. Every activity built
 * through open, whether from next, openMe, openLogin or signIn, is kept in a shared static list.
 * close() takes each one through pause, stop and destroy and empties the list, so a test that
 * opens screens has to call it afterwards or those screens stay alive into later tests.
 */
package com.milebex.android.act.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.act.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the account and feedback tests.
 */
public final class Accounts {

    /**
     * Static, so it outlives a single call and collects controllers until close() is called.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Accounts() {
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so its effects can be checked right after this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views, one a line. */
    public static String texts(View view) {
        // A hidden or gone view adds nothing, and neither do its children; a TextView and its
        // subclasses add only their own text, so a visible "A" next to a gone "B" gives "A\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The next activity the app started, opened as Android opens it. */
    public static <T extends Activity> T next(Class<T> type) {
        // Robolectric removes the intent it returns here, so each started activity is opened only
        // once.
        return open(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The app from its start, on the "Me" tab. */
    public static Fragment openMe() {
        MainActivity main = open(MainActivity.class, null);
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Ends the screens a test opened, so their fragments leave the event bus. */
    public static void close() {
        // Follows Android's lifecycle order; destroy is what takes the fragments off the event
        // bus.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    /** Opens LoginActivity by its name. */
    public static LoginActivity openLogin() {
        // The component is set from the class name as a string, not from the class object.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.milebex.android.act.user.LoginActivity");
        return open(LoginActivity.class, intent);
    }

    /** Signs the seed user in with e-mail and password. */
    public static LoginActivity signIn(String password) {
        LoginActivity login = openLogin();
        login.etEmail.setText("demo@example.com");
        login.etPassword.setText(password);
        // The click idles the looper, but a server reply may come later, so callers wait for the
        // outcome themselves.
        click(login, R.id.btn_login);
        return login;
    }
}
