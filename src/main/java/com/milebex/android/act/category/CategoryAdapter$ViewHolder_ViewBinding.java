/*
 * Binds the six views of a category row to the ViewHolder's fields and clears them again on
 * unbind. The constructor looks up each id in the row view, and ButterKnife's required lookup
 * throws if a view is missing or has another type. unbind nulls every field and works only once: a
 * second call throws IllegalStateException.
 */
package com.milebex.android.act.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder holder;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.itemTvTitle = Utils.findRequiredViewAsType(view, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    holder.cover1 = Utils.findRequiredViewAsType(view, R.id.cover1, "field 'cover1'", RoundedImageView.class);
    holder.cover2 = Utils.findRequiredViewAsType(view, R.id.cover2, "field 'cover2'", RoundedImageView.class);
    holder.cover3 = Utils.findRequiredViewAsType(view, R.id.cover3, "field 'cover3'", RoundedImageView.class);
    holder.layoutContainer = Utils.findRequiredViewAsType(view, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    holder.tvBooks = Utils.findRequiredViewAsType(view, R.id.tvBooks, "field 'tvBooks'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the null check above
    // catches a repeated unbind.
    this.holder = null;

    holder.itemTvTitle = null;
    holder.cover1 = null;
    holder.cover2 = null;
    holder.cover3 = null;
    holder.layoutContainer = null;
    holder.tvBooks = null;
  }
}
