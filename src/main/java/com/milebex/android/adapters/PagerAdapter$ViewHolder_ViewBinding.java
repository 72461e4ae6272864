/*
 * Fills and clears the single text view of a PagerAdapter.ViewHolder. The lookup is required, so
 * an item layout without tv_reader makes the constructor throw instead of leaving the field null.
 * unbind clears the field and throws if called twice.
 */
package com.milebex.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class PagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PagerAdapter.ViewHolder target;

  @UiThread
  public PagerAdapter$ViewHolder_ViewBinding(PagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
