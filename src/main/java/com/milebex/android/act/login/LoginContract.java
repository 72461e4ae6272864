/*
 * Pairs the login screen's loading and success callbacks with the presenter calls that
 * authenticate a third-party sign-in and fetch the signed-in user.
 */
package com.milebex.android.act.login;

import android.content.Context;

import com.milebex.android.login.AuthSuccess;

public interface LoginContract
{
    interface View
    {
        void showLoading();

        void hideLoading();

        void onLoginSuccess();
    }

    interface Presenter
    {
        void login(Context context, AuthSuccess auth);

        void getUser(Context context, String userId);
    }
}
