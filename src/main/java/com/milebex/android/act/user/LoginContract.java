package com.milebex.android.act.user;

import com.milebex.android.share.ShareType;

/**
 * Callbacks that LoginPresenter makes on its screen: loading, not-installed notices, open id
 * received, and login or registration outcomes.
 */
public interface LoginContract {
    interface LoginView {
        void showNotInstalled(ShareType shareType);
        void onOpenIdReceived(String openId, ShareType shareType);
        void onLoginSuccess();
        void onLoginFailed();
        void onRegFailed();
        void showLoading();
    }
}
