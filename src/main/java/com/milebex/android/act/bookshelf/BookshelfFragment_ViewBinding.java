/*
 * Extends the list-fragment view binding so it also looks up the banner ad view in the bookshelf
 * layout. The base binding runs first in the constructor. unbind clears the ad field before
 * handing off to the base class's unbind.
 */
package com.milebex.android.act.bookshelf;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.milebex.android.R;
import com.milebex.android.ui.fragment.RVFragment_ViewBinding;

public class BookshelfFragment_ViewBinding extends RVFragment_ViewBinding {
  private BookshelfFragment target;

  public BookshelfFragment_ViewBinding(BookshelfFragment target, View source) {
    super(target, source);

    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_View, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    BookshelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    super.unbind();
  }
}
