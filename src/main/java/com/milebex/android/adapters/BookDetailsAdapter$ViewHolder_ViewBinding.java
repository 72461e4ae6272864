/*
 * Fills and clears the five view fields of a BookDetailsAdapter.ViewHolder. The constructor looks
 * each id up in the item view and assigns it to the holder. The lookups are optional, so a layout
 * without one of the ids leaves that field null; this lets one holder class serve several layouts.
 * unbind nulls all five fields.
 */
package com.milebex.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class BookDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailsAdapter.ViewHolder target;

  @UiThread
  public BookDetailsAdapter$ViewHolder_ViewBinding(BookDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIvCover = Utils.findOptionalViewAsType(source, R.id.item_iv_cover, "field 'itemIvCover'", ImageView.class);
    target.itemTvTitle = Utils.findOptionalViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvDesc = Utils.findOptionalViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
    target.itemIvAvatar = Utils.findOptionalViewAsType(source, R.id.item_iv_avatar, "field 'itemIvAvatar'", ImageView.class);
    target.itemTvUsername = Utils.findOptionalViewAsType(source, R.id.item_tv_username, "field 'itemTvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvCover = null;
    target.itemTvTitle = null;
    target.itemTvDesc = null;
    target.itemIvAvatar = null;
    target.itemTvUsername = null;
  }
}
