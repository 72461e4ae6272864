/*
 * Binds SettingFragment's views and click handlers for ButterKnife. The constructor looks up each
 * required view in source, stores the typed ones in the fragment's fields, and attaches debouncing
 * click listeners that call the matching fragment method. The views that carry listeners are also
 * kept here so unbind can detach them. unbind clears the fragment fields and the listeners once,
 * and rejects a second call.
 */
package com.milebex.android.act.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * These are kept only so unbind can remove their listeners; the rating, legal and logout views
   * have no field on the fragment.
   */
  private View viewUpdate;

  private View viewSaveModel;

  private View viewNotify;

  private View viewRating;

  private View viewLegal;

  private View viewLogout;

  /**
   * An id missing from source makes findRequiredView throw, naming the field or method given in
   * the description string. The layout must therefore contain all six clickable views and the two
   * display-only ones.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_tv_update, "field 'tvCheckUpdate' and method 'chkVersionUpdate'");
    // castView reuses the view already found, so one lookup serves both the field and the click
    // binding.
    target.tvCheckUpdate = Utils.castView(view, R.id.set_tv_update, "field 'tvCheckUpdate'", TextView.class);
    viewUpdate = view;
    // Debouncing drops a click delivered before the previous one has been handled, so a quick
    // double tap calls chkVersionUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chkVersionUpdate();
      }
    });
    // Display-only views get a field but no listener, so nothing about them is kept here.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_set_user, "field 'layoutUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save_model, "field 'ivSaveModel' and method 'switchSaveModel'");
    target.ivSaveModel = Utils.castView(view, R.id.iv_save_model, "field 'ivSaveModel'", ImageView.class);
    viewSaveModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSaveModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notify, "field 'ivNotify' and method 'switchNotify'");
    target.ivNotify = Utils.castView(view, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    viewNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchNotify();
      }
    });
    // Bound for its click only; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.set_tv_rating, "method 'skipToMarket'");
    viewRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tv_legal, "method 'skipToLegal'");
    viewLegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToLegal();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tv_logout, "method 'showLogoutDialog'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogoutDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.tvCheckUpdate = null;
    target.tvVersionName = null;
    target.layoutUser = null;
    target.ivSaveModel = null;
    target.ivNotify = null;

    // Removing each listener breaks the view's hold on the anonymous listener, which in turn holds
    // target.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewSaveModel.setOnClickListener(null);
    viewSaveModel = null;
    viewNotify.setOnClickListener(null);
    viewNotify = null;
    viewRating.setOnClickListener(null);
    viewRating = null;
    viewLegal.setOnClickListener(null);
    viewLegal = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
