/*
 * Runs login for a LoginView in two ways: email/password, and platform login that gets an open id
 * through ShareSDK. The open id is then used to log in, and the account is registered first when
 * the server returns no user for it. Each network step calls view.showLoading and ends in one view
 * callback. A successful login saves token and user through UserSession and posts a UserHolder on
 * the EventBus. The platform path runs loginThirdParty, then the view's onOpenIdReceived, then
 * loginWithOpenId; if no user comes back, registerThirdParty runs, and on success it calls
 * loginWithOpenId again.
 */
package com.milebex.android.act.user;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.data.repository.AuthRepository;
import com.milebex.android.data.repository.RegistrationRepository;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;
import com.milebex.android.entity.CreateResponse;
import com.milebex.android.share.ShareType;
import com.milebex.android.util.UserSession;
import com.milebex.android.event.UserHolder;

import de.greenrobot.event.EventBus;

import rx.Observer;

import java.util.HashMap;

public class LoginPresenter {

    /**
     * Reset by every loginThirdParty call, so that onComplete acts only on the first completion of
     * each authorization.
     */
    private boolean authStarted = false;
    /**
     * Platform account data written in onComplete; registerThirdParty reads userName and userIcon
     * from here.
     */
    private String openId;
    private String unionId;
    private String userName;
    private String userIcon;

    private AuthRepository authRepo;
    private RegistrationRepository regRepo;
    private LoginContract.LoginView view;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
        this.authRepo = new AuthRepository();
        this.regRepo = new RegistrationRepository();
    }

    private void registerThirdParty(String id, ShareType shareType) {
        Logger.i("thirdReg:" + shareType.toString());
        view.showLoading();

        // userName and userIcon hold the platform account that the last callback in loginThirdParty
        // stored.
        regRepo.registerWithOpenId(userName, userIcon, id.toLowerCase(),
                shareType.toString(), new Observer<CreateResponse>() {

                    @Override
                    public void onNext(CreateResponse value) {
                        Logger.i("thirdReg onNext:" + value.toString());
                        // Only code 4000 counts as failure. Any other code is taken as a completed
                        // registration and leads to a fresh open-id login that now expects a user.
                        if (value.code == 4000) {// error
                            view.onRegFailed();
                        } else {
                            // Passes the original id rather than the lower-cased one sent to
                            // registration.
                            loginWithOpenId(id, shareType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("thirdReg onError:" + e.toString());
                        view.onRegFailed();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void loginThirdParty(String platform, ShareType type) {
        Logger.i("thirdLogin:" + platform);
        authStarted = false;
        cn.sharesdk.framework.Platform platformData = ShareSDK.getPlatform(platform);
        platformData.SSOSetting(false);

        // Twitter always goes on to authorization. Every other type stops with showNotInstalled
        // when platformData.isClientValid() is false.
        if (!platformData.isClientValid() && type != ShareType.twitter) {
            view.showNotInstalled(type);
            return;
        }

        // Set before authorize so that the result of this authorization reaches this listener.
        platformData.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(cn.sharesdk.framework.Platform platformData, int action, HashMap<String, Object> result) {

                if (!authStarted) {
                    authStarted = true;
                    cn.sharesdk.framework.PlatformDb userInfo = platformData.getDb();

                    // All four values come from the platform's stored account data after
                    // authorization completes.
                    openId = userInfo.getUserId();
                    unionId = userInfo.get("unionid");
                    userName = userInfo.getUserName();
                    userIcon = userInfo.getUserIcon();

                    // Hands the id to the view instead of logging in directly, so the view can
                    // drop it while a request is already running.
                    view.onOpenIdReceived(openId, type);
                }
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platformData, int action, Throwable throwable) {
                // Errors are only logged; the view gets no callback, and no loading dialog has
                // been shown at this stage.
                Logger.i("thirdLogin onError:" + platformData.getName());
                Logger.i("thirdLogin onError:" + throwable.toString());
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platformData, int action) {

            }
        });
        // Starts authorization; results arrive later in the listener above.
        platformData.authorize();
    }

    public void login(String email, String password) {
        Logger.i("login:" + email);
        // Shown before the request so the view's result callbacks find the dialog already created.
        view.showLoading();

        authRepo.login(email, password, new Observer<AbsResult<Auth>>() {

            @Override
            public void onNext(AbsResult<Auth> value) {
                Logger.i("login onNext");

                // A result without a user counts as a failed login; the token and user are saved
                // only when a user is present.
                if (value.result.user != null) {
                    UserSession.saveAuthToken(ReadApplication.getApplication(), value.result.token);
                    UserSession.saveUser(ReadApplication.getApplication(), value.result.user);
                    UserHolder event = new UserHolder(value.result.user);

                    //发送更新通知
                    EventBus.getDefault().post(event);
                    // The session is saved and the event posted before the view is told, so
                    // subscribers can read the stored user.
                    view.onLoginSuccess();
                } else {
                    view.onLoginFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.i("login onError:" + e.toString());
                view.onLoginFailed();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void loginWithOpenId(String openId, ShareType shareType) {
        Logger.i("loginWithOpenId:" + openId);
        view.showLoading();

        authRepo.loginByOpenId(openId, new Observer<AbsResult<Auth>>() {

            @Override
            public void onNext(AbsResult<Auth> value) {

                Logger.i("loginWithOpenId onNext:" + value.result.toString());

                // No user means the open id has no account yet, so the flow moves to registration
                // instead of failing.
                if (value.result.user != null) {
                    UserSession.saveAuthToken(ReadApplication.getApplication(), value.result.token);
                    UserSession.saveUser(ReadApplication.getApplication(), value.result.user);
                    UserHolder event = new UserHolder(value.result.user);

                    //发送更新通知
                    EventBus.getDefault().post(event);
                    view.onLoginSuccess();
                } else {
                    registerThirdParty(openId, shareType);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.i("loginWithOpenId onError:" + e.toString());
                // A request error ends the flow as a failed login; registration is tried only when
                // a result arrives with no user.
                view.onLoginFailed();
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
