/*
 * Callbacks MinePresenter uses to report a login: a token and user on success, or a failure with
 * no detail.
 */
package com.milebex.android.act.mine;

import com.milebex.android.entity.User;

public interface MineContract {

    public interface MineView {

        void onLoginSucceeded(String token, User user);

        void onLoginFailed();

    }

}
