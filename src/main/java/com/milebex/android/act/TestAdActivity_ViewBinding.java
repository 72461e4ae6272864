/*
 * Binding class that fills TestAdActivity's banner field from a source view and nulls it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.milebex.android.act;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class TestAdActivity_ViewBinding implements Unbinder {
  private TestAdActivity target;

  public TestAdActivity_ViewBinding(TestAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view found is not a RelativeLayout.
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner_add, "field 'layoutAdBanner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdBanner = null;
  }
}
