/*
 * Binds LegalFragment's tvLegal to the tv_legal view when constructed and clears the field on
 * unbind. findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.milebex.android.act.legal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  public LegalFragment_ViewBinding(LegalFragment target, View source) {
    this.target = target;

    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegal = null;
  }
}
