/*
 * Shows one feedback item in full. onCreate sets the title and layout and binds the views with
 * ButterKnife; bindFeedback then reads the item passed under ARG_FEEDBACK and fills the views. The
 * avatar and name come from the logged-in user, not from the feedback, and keep their layout
 * defaults when no one is logged in.
 */
package com.milebex.android.act.feedbacks;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;
import com.milebex.android.entity.Feedback;
import com.milebex.android.image.ImageLoader;
import com.milebex.android.util.TimeUtils;
import com.milebex.android.util.UserSession;

import org.parceler.Parcels;

public class FeedbackDetailActivity extends ToolbarActivity {

    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.reply)
    TextView reply;
    @BindView(R.id.replyTime)
    TextView replyTime;

    private Feedback feedback;

    /**
     * Must run after ButterKnife.bind, since it writes to the bound view fields; the key matches
     * the one FeedbacksFragment uses when opening this screen.
     */
    private void bindFeedback() {
        // The feedback arrives as a wrapped parcelable in the intent extras
        feedback = Parcels.unwrap(getIntent().getExtras().getParcelable("ARG_FEEDBACK"));

        if (UserSession.isLoggedIn()) {
            name.setText(UserSession.getCurrentUser().username);
            ImageLoader.getInstance().load(UserSession.getCurrentUser().avatar, R.drawable.ic_default_avatar, avatar);
        }

        // When the unwrapped item is null, all feedback views keep their layout contents.
        if (null != feedback) {
            if (feedback.chapter == null)
                content.setText(feedback.content);
            else
                content.setText(feedback.content + " [" + feedback.chapter.title + "]");
            // Seconds are scaled to milliseconds with a long multiply before formatting, as in the
            // list rows.
            time.setText(TimeUtils.formatTime(feedback.created.sec * 1000L));

            // Reply text is parsed as HTML. With no reply the reply and its time are hidden.
            if (null != feedback.replies && !feedback.replies.isEmpty()) {
                reply.setText(Html.fromHtml(feedback.replies.get(0).content));
                replyTime.setVisibility(View.VISIBLE);
                // The time comes from the same first reply whose text is shown above.
                replyTime.setText(TimeUtils.formatTime(feedback.replies.get(0).created.sec * 1000L));
            } else {
                reply.setVisibility(View.GONE);
                replyTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind must follow setContentView so that the views exist, and bindFeedback must
     * follow bind so that the fields are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.title_activity_feedback);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);

        bindFeedback();
    }
}
