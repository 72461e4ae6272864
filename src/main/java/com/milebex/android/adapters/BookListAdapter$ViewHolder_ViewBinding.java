/*
 * Fills and clears the four view fields of a BookListAdapter.ViewHolder. The lookups are optional,
 * so the header layout and the grid cell layout can each leave the fields they lack set to null.
 * unbind clears all four fields and throws if called a second time.
 */
package com.milebex.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class BookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookListAdapter.ViewHolder target;

  @UiThread
  public BookListAdapter$ViewHolder_ViewBinding(BookListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.layoutContainer = Utils.findOptionalViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
    target.ivAvatar = null;
    target.layoutContainer = null;
  }
}
