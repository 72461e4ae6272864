/*
 * Looks up each id in the given root and fails when one is missing or of another type; the submit
 * view is kept so unbind can clear its listener, and taps on it go through a debounced listener.
 */
package com.milebex.android.act.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;

/**
 * Binds the three input fields and routes the submit click.
 */
public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View submitView;

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.etUsername = null;
    target.etEmail = null;
    target.etPassword = null;

    // Detaching the listener drops the button's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
