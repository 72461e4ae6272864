/*
 * Assigns the four BookViewHolder view fields from a source view by id, and clears them again on
 * unbind. The constructor looks up each required view with its expected type.
 */
package com.milebex.android.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;

public class BookViewHolder_ViewBinding implements Unbinder {
  private BookViewHolder target;

  public BookViewHolder_ViewBinding(BookViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or the view is of another type, and it
    // names the quoted field in its error message.
    target.itemIvCover = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", RoundedImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvAuthor = Utils.findRequiredViewAsType(source, R.id.item_tv_author, "field 'itemTvAuthor'", TextView.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    BookViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCover = null;
    target.itemTvTitle = null;
    target.itemTvAuthor = null;
    target.itemTvDesc = null;
  }
}
