/*
 * Reads the trimmed text, rejects it when empty, and hands it to the presenter, whose result comes
 * back through showSuccess or showError; the presenter is told to cancel as the screen is
 * destroyed.
 */
package com.milebex.android.act.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.liuguangqiang.framework.utils.ToastUtils;
import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.entity.OnFeedBackSucceeded;

import de.greenrobot.event.EventBus;

/**
 * Sends one feedback text. On success the list is told to reload and the screen closes; an empty
 * text or a failed request shows a message and keeps the text.
 */
public class FeedbackActivity extends ToolbarActivity implements FeedbackContract.FeedbackView {

    FeedbackPresenter presenter;

    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.title_activity_feedback);
        // Injection runs before the submit listener is attached, since submit calls the presenter.
        DaggerFeedbackComponent.builder().setModule(new FeedbackModule(this)).build().inject(this);

        etFeedback = (EditText) findView(R.id.et_feedback);
        findView(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming first means text of only spaces or line breaks counts as empty and is never
        // sent.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, R.string.feedback_empty);
            return;
        }
        presenter.submitFeedback(content);
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(this, R.string.feedback_success);
        // Posted before finish so the listening list reloads even though this screen is going
        // away.
        EventBus.getDefault().post(new OnFeedBackSucceeded());
        finish();
    }

    @Override
    public void showError() {
        ToastUtils.show(this, R.string.feedback_error);
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }
}
