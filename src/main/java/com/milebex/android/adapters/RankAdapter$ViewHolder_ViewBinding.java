/*
 * ButterKnife view binding for RankAdapter.ViewHolder. The constructor assigns the holder's three
 * view fields from the inflated row, and unbind clears them and the stored target.
 */
package com.milebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // given type. The quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivCover = null;
  }
}
