/*
 * Fills the cover, title and description views of a PromotionViewHolderProvider.ViewHolder from
 * its item view by id, and nulls them on unbind.
 */
package com.milebex.android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class PromotionViewHolderProvider$ViewHolder_ViewBinding implements Unbinder {
  private PromotionViewHolderProvider.ViewHolder target;

  public PromotionViewHolderProvider$ViewHolder_ViewBinding(PromotionViewHolderProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up as a plain ImageView, matching the type of the ViewHolder's field.
    target.itemIvCover = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionViewHolderProvider.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCover = null;
    target.itemTvTitle = null;
    target.itemTvDesc = null;
  }
}
