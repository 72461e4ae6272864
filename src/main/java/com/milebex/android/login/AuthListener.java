/*
 * Reports auth start, failure, or success with credentials and LoginType.
 */
package com.milebex.android.login;

public interface AuthListener {

    void onStart();

    void authSuccess(String uid, String access_token, String userName,
                     LoginType loginType);

    void onFailure();
}
