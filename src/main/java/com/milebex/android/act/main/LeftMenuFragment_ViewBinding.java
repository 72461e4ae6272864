/*
 * Connects LeftMenuFragment to its layout: two views go into the fragment's fields, and six
 * buttons get click listeners that call the matching fragment method. Each button is also kept in
 * a field so unbind can detach its listener. unbind then drops every reference, and it throws if
 * called again.
 */
package com.milebex.android.act.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;

public class LeftMenuFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private LeftMenuFragment target;

  private View btnBooks;

  private View btnRank;

  private View btnRecommend;

  private View btnCategory;

  private View btnFeedback;

  private View btnSetting;

  public LeftMenuFragment_ViewBinding(final LeftMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, if the id is missing or the
    // view is not of the given class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_books, "method 'books'");
    btnBooks = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving right
    // after another, so quick double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.books();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rank, "method 'rank'");
    btnRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'recommend'");
    btnRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_category, "method 'category'");
    btnCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.category();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'feedback'");
    btnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'setting'");
    btnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  @Override
  public void unbind() {
    LeftMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;

    // Each listener captures target, so it is removed before the field is cleared; otherwise a
    // view that outlives this binding would still call into the fragment.
    btnBooks.setOnClickListener(null);
    btnBooks = null;
    btnRank.setOnClickListener(null);
    btnRank = null;
    btnRecommend.setOnClickListener(null);
    btnRecommend = null;
    btnCategory.setOnClickListener(null);
    btnCategory = null;
    btnFeedback.setOnClickListener(null);
    btnFeedback = null;
    btnSetting.setOnClickListener(null);
    btnSetting = null;
  }
}
