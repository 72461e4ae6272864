/*
 * The constructor looks up each view by id in the given root, stores the ones the activity keeps
 * as fields, and attaches a debounced click listener that calls the matching activity method.
 * Every view with a listener is also kept here so unbind can detach it; unbind then nulls the
 * activity's fields and works only once. A missing id or a view of the wrong type makes the
 * constructor fail.
 */
package com.milebex.android.act.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;

/**
 * Binds the two input fields and routes the login, registration and four third-party clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private LoginActivity target;

  private View qqView;
  private View weiboView;
  private View facebookView;
  private View twitterView;
  private View loginView;
  private View regView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Email and password are bound as fields only, with no listeners.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Each third-party button is both a field and a click target: castView checks that it is an
    // ImageView, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'loginByQQ'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'loginByWeiBo'");
    target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWeiBo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'loginByFacebook'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twitter, "field 'btnTwitter' and method 'loginByTwitter'");
    target.btnTwitter = Utils.castView(view, R.id.btn_twitter, "field 'btnTwitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByTwitter();
      }
    });
    // Login and registration are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'reg'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reg();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.btnFacebook = null;
    target.btnTwitter = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer hold the
    // activity.
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
