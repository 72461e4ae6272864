/*
 * Runs the login flow for a third-party sign-in. The open id is posted to the auth model; on
 * success the returned token is saved and the user profile is fetched, stored, and then reported
 * to the view as a successful login. If the auth call fails with a message containing 404, the
 * account is first created through the user model, and login is then run again. Every error
 * callback that ends the flow hides the loading indicator. On success, the indicator is hidden
 * only after the user has been saved.
 */
package com.milebex.android.act.login;

import android.content.Context;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.AbsPresenter;
import com.milebex.android.domain.models.AuthModel;
import com.milebex.android.domain.models.UserModel;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;
import com.milebex.android.entity.CreateResponse;
import com.milebex.android.entity.User;
import com.milebex.android.login.AuthSuccess;
import com.milebex.android.utils.LoginManager;

import javax.inject.Inject;

import rx.Observer;

public class LoginPresenter extends AbsPresenter implements LoginContract.Presenter
{
    private LoginContract.View view;
    private AuthModel authModel;
    private UserModel userModel;

    @Inject
    public LoginPresenter(LoginContract.View view, AuthModel authModel, UserModel userModel)
    {
        this.view = view;
        this.authModel = authModel;
        this.userModel = userModel;
    }

    @Override
    public void login(final Context context, final AuthSuccess authSuccess)
    {
        Logger.i("login:" + authSuccess.getOpenId());
        // The open id is lowercased both here and in reg, so the id that is registered is the same
        // one posted on the retry.
        authModel.post(authSuccess.getOpenId().toLowerCase(), new Observer<AbsResult<Auth>>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {
                // An unknown account answers 404, so it is registered first
                String message = throwable.getMessage();
                // A null message is treated as an ordinary failure, not as an unknown account.
                if (message != null && message.contains("404"))
                {
                    reg(context, authSuccess);
                }
                else
                {
                    Logger.e("login error:" + message);
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(AbsResult<Auth> result)
            {
                Logger.i("login onNext");
                // The user fetch is started before the token is stored, and the token save does
                // not wait for it.
                getUser(context, result.result.user_id);
                LoginManager.saveToken(context, result.result.token);
            }
        });
    }

    @Override
    public void getUser(final Context context, String userId)
    {
        Logger.i("getUser:" + userId);
        userModel.get(userId, new Observer<AbsResult<User>>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {
                view.hideLoading();
                Logger.i("getUser onError:" + throwable.getMessage());
            }

            @Override
            public void onNext(AbsResult<User> userAbsResult)
            {
                Logger.i("getUser onNext");
                // The profile is saved before the view hears of success, and loading is hidden
                // only on this path or on an error.
                LoginManager.saveUser(context, userAbsResult.result);
                view.hideLoading();
                view.onLoginSuccess();
            }
        });
    }

    /**
     * Creates the account from the sign-in's username, avatar URL, lowercased open id and login
     * type name. On success it re-enters login to obtain the token and user. On error it hides
     * loading.
     */
    private void reg(final Context context, final AuthSuccess authSuccess)
    {
        Logger.e("reg");
        userModel.post(authSuccess.getUsername(), authSuccess.getAvatarUrl(), authSuccess.getOpenId().toLowerCase(), authSuccess
                .getLoginType()
                .toString(), new Observer<CreateResponse>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable throwable)
            {
                Logger.e("reg onError:" + throwable.getMessage());
                view.hideLoading();
            }

            @Override
            public void onNext(CreateResponse response)
            {
                Logger.e("reg onNext");
                login(context, authSuccess);
            }
        });
    }

    @Override
    public void onDestroy()
    {

    }
}
