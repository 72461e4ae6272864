/*
 * Looks up the book-detail header's cover, title, author, category, status, chapter, add, intro
 * and ad-container views from a source view and assigns them to the holder's fields. The author
 * and intro views also get debounced click listeners that call clickAuthor and clickIntro. Those
 * two views are kept in fields so unbind can detach their listeners. unbind nulls every reference
 * and can run only once.
 */
package com.milebex.android.act.bookdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lid.lib.LabelTextView;
import com.milebex.android.R;

public final class BookDetailFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private BookDetailFragment.HeaderViewHolder target;

  /**
   * Held only so unbind can remove the author click listener.
   */
  private View viewAuthor;

  private View viewIntro;

  public BookDetailFragment$HeaderViewHolder_ViewBinding(
      final BookDetailFragment.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView then castView splits the lookup so the same view can be both assigned to
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'clickAuthor'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    viewAuthor = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // trigger clickAuthor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAuthor();
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", LabelTextView.class);
    target.btnChapter = Utils.findRequiredViewAsType(source, R.id.btn_chapter, "field 'btnChapter'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'clickIntro'");
    target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    viewIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickIntro();
      }
    });
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookDetailFragment.HeaderViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvCategory = null;
    target.tvStatus = null;
    target.btnChapter = null;
    target.btnAdd = null;
    target.tvIntro = null;
    target.adContainer = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // holder reachable through the views.
    viewAuthor.setOnClickListener(null);
    viewAuthor = null;
    viewIntro.setOnClickListener(null);
    viewIntro = null;
  }
}
