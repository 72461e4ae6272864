/*
 * Holds the logged-in user and auth token in static fields and mirrors both to the "login"
 * preferences. restore loads them at startup, then starts book sync and loads the shelf. saveUser
 * and saveAuthToken update memory and storage together. logout clears both and stores empty
 * values. It then posts a LoginOutEvent and clears the syncer. Login state depends only on whether
 * a user object is present, not on the token.
 */
package com.milebex.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.milebex.android.entity.LoginOutEvent;
import com.milebex.android.entity.User;
import com.milebex.android.util.manager.BookManager;

import de.greenrobot.event.EventBus;

public class UserSession {

    private static User currentUser;
    private static String authToken;

    public static void logout(Context context) {
        currentUser = null;
        authToken = "";

        // Saving null only writes an empty string; the in-memory user was already cleared above.
        saveUser(context, currentUser);
        saveAuthToken(context, authToken);

        EventBus.getDefault().post(new LoginOutEvent());

        BookSyncer.clear();
    }

    public static void saveUser(Context context, User user) {
        if (user != null) {
            currentUser = user;
            PreferencesUtils.putString(context, "login", "user", new Gson().toJson(user));

            // Each non-null save reloads the book shelf.
            BookManager.getInstance().loadShelf(context);
        } else {
            PreferencesUtils.putString(context, "login", "user", "");
        }
    }

    public static void saveAuthToken(Context context, String token) {
        authToken = token;

        // Null and empty tokens are both stored as an empty string, while memory keeps the value
        // as passed.
        if (TextUtils.isEmpty(token)) {
            PreferencesUtils.putString(context, "login", "auth", "");
        } else {
            PreferencesUtils.putString(context, "login", "auth", token);
        }
    }

    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void restore(Context context) {
        currentUser = loadUser(context);
        authToken = loadAuthToken(context);

        BookSyncer.sync();

        BookManager.getInstance().loadShelf(context);
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static String loadAuthToken(Context context) {
        return PreferencesUtils.getString(context, "login", "auth");
    }

    public static User loadUser(Context context) {
        String userStr = PreferencesUtils.getString(context, "login", "user");
        // Missing or empty stored JSON means no saved user, and null is returned.
        if (!StringUtils.isEmptyOrNull(userStr)) {
            return new Gson().fromJson(userStr, User.class);
        }
        return null;
    }

    public static String getUserId() {
        if (isLoggedIn()) {
            // Null when nobody is logged in.
            return currentUser.getId();
        } else {
            return null;
        }
    }
}
