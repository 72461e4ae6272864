/*
 * Login screen that sends email/password and social-platform logins to a LoginPresenter and acts
 * as that presenter's LoginView. It turns the presenter's callbacks into a blocking progress
 * dialog, short notice bars, or closing the screen. Button clicks, bound through ButterKnife, call
 * the presenter. The presenter calls showLoading before each network request and later one of
 * onLoginSuccess, onLoginFailed or onRegFailed. A platform login first comes back through
 * onOpenIdReceived, which starts the open-id login only when no dialog is showing.
 */
package com.milebex.android.act.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liuguangqiang.cookie.CookieBar;
import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.share.ShareType;
import com.milebex.android.util.Navigator;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends ToolbarActivity implements LoginContract.LoginView {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_facebook)
    ImageView btnFacebook;
    @BindView(R.id.btn_twitter)
    ImageView btnTwitter;

    /**
     * Created with the field initializer, so the presenter holds this activity as its view from
     * construction onward.
     */
    private LoginPresenter presenter = new LoginPresenter(this);
    /**
     * Built lazily by showLoading and reused afterwards. The result callbacks dismiss it without a
     * null check, so they rely on showLoading having run before each request, which every
     * presenter request path does.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle(R.string.title_login);

        // Must run before any platform button can be used, because LoginPresenter.loginThirdParty
        // looks platforms up through ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        initView();
    }

    /**
     * 第三方登录
     */
    private void loginByThirdParty(String platform, ShareType type) {
        presenter.loginThirdParty(platform, type);
    }

    private void initView() {

    }

    @Override
    public void showNotInstalled(ShareType shareType) {
        // Stays empty for any ShareType the switch does not list, so the message would then carry
        // a blank name.
        String shareTypeName = "";
        switch (shareType) {
            case qq:
                shareTypeName = "QQ";
                break;
            case weibo:
                shareTypeName = "新浪微博";
                break;
            case facebook:
                shareTypeName = "Facebook";
                break;
            case twitter:
                shareTypeName = "Twitter";
                break;
        }

        // The platform name fills the placeholder of error_not_install, e.g. "QQ" for
        // ShareType.qq.
        String message = getString(R.string.error_not_install, shareTypeName);

        new CookieBar.Builder(this)
                .setTitle(getString(R.string.title_hint))
                .setMessage(message)
                .setDuration(1200)
                .show();
    }

    @Override
    public void onOpenIdReceived(String openId, ShareType shareType) {
        // While the dialog is showing, a request is already under way, so a further open id is
        // ignored. Otherwise the login runs on the UI thread after 100 ms through etEmail's
        // handler.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            etEmail.postDelayed(() -> presenter.loginWithOpenId(openId, shareType), 100);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Waits 500 ms so the dialog stays visible briefly before the screen closes and the dialog
        // is dismissed.
        etEmail.postDelayed(() -> {
            finish();
            loadingDialog.dismiss();
        }, 500);
    }

    @Override
    public void onLoginFailed() {
        // Same 500 ms delay as success; the dialog is dismissed before the error bar appears.
        etEmail.postDelayed(() -> {
            loadingDialog.dismiss();
            new CookieBar.Builder(this)
                    .setTitle(getString(R.string.error_login))
                    .setMessage(getString(R.string.error_login_message))
                    .setDuration(1200)
                    .show();
        }, 500);
    }

    @Override
    public void onRegFailed() {
        etEmail.postDelayed(() -> {
            loadingDialog.dismiss();
            new CookieBar.Builder(this)
                    .setMessage(getString(R.string.error_reg))
                    .setDuration(1200)
                    .show();
        }, 500);
    }

    @Override
    public void showLoading() {
        // Non-cancelable, so the user cannot close it while a request is running; only the result
        // callbacks dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog
                    .Builder(this)
                    .content(R.string.loading_login)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }

        // Skips show when it is already visible, since a platform login can call showLoading again
        // for the registration step.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Raw field text goes straight to the presenter; this screen does no validation.
        presenter.login(etEmail.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.btn_qq)
    public void loginByQQ() {
        // Each platform button pairs the platform name ShareSDK looks up with the ShareType the
        // presenter passes back to this view.
        loginByThirdParty(cn.sharesdk.tencent.qq.QQ.NAME, ShareType.qq);
    }

    @OnClick(R.id.btn_weibo)
    public void loginByWeiBo() {
        loginByThirdParty(cn.sharesdk.sina.weibo.SinaWeibo.NAME, ShareType.weibo);
    }

    @OnClick(R.id.btn_facebook)
    public void loginByFacebook() {
        loginByThirdParty(cn.sharesdk.facebook.Facebook.NAME, ShareType.facebook);
    }

    @OnClick(R.id.btn_twitter)
    public void loginByTwitter() {
        loginByThirdParty(cn.sharesdk.twitter.Twitter.NAME, ShareType.twitter);
    }

    @OnClick(R.id.btn_reg)
    public void reg() {
        Navigator.getInstance().startActivity(this, RegActivity.class);
    }
}
