/*
 * Extends the list fragment's bindings with a click handler that calls FeedbacksFragment.feedback
 * when btnFeedback is tapped, and removes that handler on unbind.
 */
package com.milebex.android.act.feedbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;
import com.milebex.android.ui.fragment.RVFragment_ViewBinding;

public class FeedbacksFragment_ViewBinding extends RVFragment_ViewBinding {
  private FeedbacksFragment target;

  private View feedbackButton;

  public FeedbacksFragment_ViewBinding(final FeedbacksFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'feedback'");
    feedbackButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the feedback screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  /**
   * Clears this class's listener before super.unbind releases the base bindings; a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    feedbackButton.setOnClickListener(null);
    feedbackButton = null;

    super.unbind();
  }
}
