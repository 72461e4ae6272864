/*
 * The constructor wires a fragment to its view. findRequiredViewAsType fails when a view is
 * missing or of another type, so the layout must hold all three ids; a tap on the header goes
 * through a debounced listener to returnBookself.
 */
package com.milebex.android.act.reader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;

/**
 * Binds the related-books list, the status title and the header's click. unbind clears them and
 * may run only once.
 */
public class ReadFinishFragment_ViewBinding implements Unbinder {
  private ReadFinishFragment target;

  /**
   * Kept so unbind can detach the header's listener.
   */
  private View headerView;

  public ReadFinishFragment_ViewBinding(final ReadFinishFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_header, "method 'returnBookself'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBookself();
      }
    });
  }

  @Override
  public void unbind() {
    ReadFinishFragment target = this.target;
    // target is nulled before anything else, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // Removing the listener drops the header's reference to the fragment.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
