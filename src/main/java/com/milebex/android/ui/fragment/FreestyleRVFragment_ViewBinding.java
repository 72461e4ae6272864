/*
 * Fills and clears FreestyleRVFragment's four view fields. The constructor finds each view by id
 * under the given root, and unbind sets the fields back to null. One binder serves one fragment
 * and one view tree, and unbind ends its use.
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
 * @FileName: com/milebex/android/ui/fragment/FreestyleRVFragment_ViewBinding.java
 */
public class FreestyleRVFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binder as spent.
   */
  private FreestyleRVFragment target;

  /**
   * Each view is looked up as optional: an id absent from the source leaves its field null, while
   * a view of the wrong type throws.
   */
  public FreestyleRVFragment_ViewBinding(FreestyleRVFragment target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view found has another type.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.swipeLayout = Utils.findOptionalViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", FixedSwipeRefreshLayout.class);
    target.layoutContainer = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.tvEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FreestyleRVFragment target = this.target;
    // Unbinding is one-shot; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy above still reaches the fragment for the
    // nulling below.
    this.target = null;

    // The fields are cleared so the fragment keeps no views after unbinding.
    target.recyclerView = null;
    target.swipeLayout = null;
    target.layoutContainer = null;
    target.tvEmpty = null;
  }
}
