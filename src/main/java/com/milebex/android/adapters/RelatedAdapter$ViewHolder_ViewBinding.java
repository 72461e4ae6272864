/*
 * ButterKnife view binding for RelatedAdapter.ViewHolder. The constructor assigns the cover, title
 * and description views from the row by id, and unbind clears those fields once and then the
 * target.
 */
package com.milebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class RelatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedAdapter.ViewHolder target;

  public RelatedAdapter$ViewHolder_ViewBinding(RelatedAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.itemIvCover = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the first call nulls target, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCover = null;
    target.itemTvTitle = null;
    target.itemTvDesc = null;
  }
}
