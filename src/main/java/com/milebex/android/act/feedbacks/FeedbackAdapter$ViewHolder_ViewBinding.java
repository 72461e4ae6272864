/*
 * Binds the three text views of a feedback list row into a FeedbackAdapter.ViewHolder by id, and
 * clears them again on unbind.
 */
package com.milebex.android.act.feedbacks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class FeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if the row layout lacks one of these ids or the view found is
   * not a TextView, so a layout change that drops one fails here.
   */
  public FeedbackAdapter$ViewHolder_ViewBinding(FeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
  }

  /**
   * May run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FeedbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.time = null;
    target.reply = null;
  }
}
