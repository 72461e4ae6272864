/*
 * Connects the four views of a book list row to the holder's fields and clears them again. The
 * constructor looks up each view by id in the row's source view and casts it to its field type.
 * unbind nulls the fields once and refuses a second call.
 */
package com.milebex.android.act.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class BookViewHolderProvider$ViewHolder_ViewBinding implements Unbinder {
  private BookViewHolderProvider.ViewHolder target;

  public BookViewHolderProvider$ViewHolder_ViewBinding(BookViewHolderProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIvCover = Utils.findRequiredViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvAuthor = Utils.findRequiredViewAsType(source, R.id.item_tv_author, "field 'itemTvAuthor'", TextView.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    BookViewHolderProvider.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of reaching
    // a holder whose views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCover = null;
    target.itemTvTitle = null;
    target.itemTvAuthor = null;
    target.itemTvDesc = null;
  }
}
