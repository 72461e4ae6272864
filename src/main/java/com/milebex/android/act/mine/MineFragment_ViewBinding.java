/*
 * Connects MineFragment to its layout: the avatar, username and level views go into the fragment's
 * fields, and four clickable views call setting, feedback, rating and login. Each clickable view
 * is kept so unbind can remove its listener. unbind then clears every reference, and a second call
 * throws.
 */
package com.milebex.android.act.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.milebex.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeat call is detected.
   */
  private MineFragment target;

  private View btnSetting;

  private View btnFeedback;

  private View btnRating;

  private View layoutUser;

  /**
   * Each findRequired call throws, quoting its description, if the id is absent from source.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'setting'");
    btnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'feedback'");
    btnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rating, "method 'rating'");
    btnRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rating();
      }
    });
    // The whole user area triggers login, which does nothing once the user is logged in.
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'login'");
    layoutUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvLevel = null;

    // The listeners capture target, so they are removed before the views are dropped.
    btnSetting.setOnClickListener(null);
    btnSetting = null;
    btnFeedback.setOnClickListener(null);
    btnFeedback = null;
    btnRating.setOnClickListener(null);
    btnRating = null;
    layoutUser.setOnClickListener(null);
    layoutUser = null;
  }
}
