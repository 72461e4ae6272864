/*
 * Starts a QQ login by storing qq as the shared login type in ThirdLoginUtils and calling the
 * listener's onStart; getUserInfo only prints the openid.
 */
package com.milebex.android.login;

import android.app.Activity;

public class TencentLogin {

    public static void login(Activity context, final AuthListener listener) {
        ThirdLoginUtils.loginType = LoginType.qq;
        listener.onStart();
    }

    public static void getUserInfo(String openid, final com.milebex.android.login.AuthListener listener) {
        System.out.println("getUserInfo-openid:" +openid);
    }
}
