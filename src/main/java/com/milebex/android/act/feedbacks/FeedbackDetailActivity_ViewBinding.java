/*
 * Looks up the six views of the feedback detail screen by id and stores them in the activity's
 * fields, and unbind sets them all to null. Each lookup throws if the id is missing or the view
 * has another type, so the layout must contain all six with matching types.
 */
package com.milebex.android.act.feedbacks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.replyTime, "field 'replyTime'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException because the target was already cleared; the local
   * copy lets the fields be set to null after the stored reference is dropped.
   */
  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.content = null;
    target.time = null;
    target.reply = null;
    target.replyTime = null;
  }
}
