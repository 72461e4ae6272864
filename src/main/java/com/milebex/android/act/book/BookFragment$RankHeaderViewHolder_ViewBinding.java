/*
 * Looks up the required title and desc TextViews of a rank header view and assigns them to the
 * holder's fields; unbind later drops those references.
 */
package com.milebex.android.act.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class BookFragment$RankHeaderViewHolder_ViewBinding implements Unbinder {
  private BookFragment.RankHeaderViewHolder target;

  public BookFragment$RankHeaderViewHolder_ViewBinding(BookFragment.RankHeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a TextView,
    // so the layout must contain both ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    BookFragment.RankHeaderViewHolder target = this.target;
    // Nulling the target before the fields means a second unbind call hits this check and throws
    // rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
