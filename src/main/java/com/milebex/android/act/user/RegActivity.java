/*
 * Registration screen that checks the three fields, sends them through RegistrationRepository, and
 * reports the outcome with a toast or an error bar. submit runs validateInput first and then shows
 * a non-cancelable loading dialog. Success and failure both run as delayed UI-thread callbacks
 * that hide the dialog before showing anything else. A 4000 response is routed into onError, so
 * both kinds of failure show the same message.
 */
package com.milebex.android.act.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liuguangqiang.support.utils.ToastUtils;
import com.liuguangqiang.support.utils.ValidateUtils;
import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.data.repository.RegistrationRepository;
import com.milebex.android.entity.CreateResponse;

import rx.Observer;

public class RegActivity extends ToolbarActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;

    private RegistrationRepository registrationRepo = new RegistrationRepository();
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        setToolbarTitle("注册");
    }

    private boolean validateInput(String username, String email, String password) {
        // The empty check comes first. For example, an empty username with a malformed email shows
        // only error_reg_input, and the email format is checked only once all three fields are
        // filled.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showError(getString(R.string.error_reg_input));
            return false;
        } else {
            if (!ValidateUtils.isEmail(email)) {
                showError(getString(R.string.error_reg_email_format));
                return false;
            }
        }

        return true;
    }

    /**
     * Shared by validation and server failures; the bar is titled error_reg and stays for 1000 ms.
     */
    private void showError(String message) {
        new com.liuguangqiang.cookie.CookieBar.Builder(this)
                .setTitle(R.string.error_reg)
                .setMessage(message)
                .setDuration(1000L)
                .show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog
                    .Builder(this)
                    .content(R.string.loading_reg)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The null check lets this run even if showLoading never built the dialog.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String username = etUsername.getText().toString();
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        if (validateInput(username, email, password)) {
            showLoading();

            // Sends the fixed strings "avatar" and "email" along with the typed fields.
            registrationRepo.register(username, email, password, "avatar", "email", new Observer<CreateResponse>() {

                @Override
                public void onNext(CreateResponse response) {
                    // Response code 4000 counts as a failed registration, as in LoginPresenter.
                    if (response.code == 4000) {
                        // Calls onError directly to reuse its delayed hide-and-show path. The
                        // response message is dropped, because onError always shows
                        // error_reg_email_yet.
                        onError(new IllegalStateException(response.message));
                        return;
                    }
                    // After 500 ms the dialog is hidden, the toast uses the application context
                    // since the activity is finishing, and the screen closes.
                    etEmail.postDelayed(() -> {
                        hideLoading();
                        ToastUtils.show(getApplicationContext(), R.string.success_reg);
                        finish();
                    }, 500);
                }

                @Override
                public void onError(Throwable e) {
                    // Every error, whether from the request or a 4000 code, ends with the same
                    // message and leaves the screen open for another try.
                    etEmail.postDelayed(() -> {
                        hideLoading();
                        showError(getString(R.string.error_reg_email_yet));
                    }, 500);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }
}
