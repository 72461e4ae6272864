/*
 * Binds optional views from a fragment's layout to the fields of an RVFragment and clears them
 * again on unbind. The constructor looks up each ID in the source view, and unbind sets the same
 * fields and its own target reference back to null.
 */
package com.milebex.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liuguangqiang.support.widgets.FixedSwipeRefreshLayout;
import com.liuguangqiang.support.widgets.recyclerview.SuperRecyclerView;
import com.milebex.android.R;

/**
 * @FileName: com/milebex/android/ui/fragment/RVFragment_ViewBinding.java
 */
public class RVFragment_ViewBinding implements Unbinder {
  private RVFragment target;

  public RVFragment_ViewBinding(RVFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the ID is absent from the layout. The quoted
    // field description is used in the error message if the view has the wrong type.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.swipeLayout = Utils.findOptionalViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", FixedSwipeRefreshLayout.class);
    target.layoutContainer = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.tvEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RVFragment target = this.target;
    // A second unbind call throws because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment keeps no references to views after they are gone.
    target.recyclerView = null;
    target.swipeLayout = null;
    target.layoutContainer = null;
    target.tvEmpty = null;
  }
}
