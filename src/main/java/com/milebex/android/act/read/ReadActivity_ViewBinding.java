/*
 * Butter Knife binding for ReadActivity: the constructor looks up required views in the source
 * view, stores the layouts, title, menus, drawer and cover image in the activity's fields, and
 * wires seven views to click handlers on the activity. The clickable views are also kept in this
 * binding's own fields so that unbind can detach their listeners; unbind nulls the activity's view
 * fields, removes each listener and drops the references. Every lookup is required, so a missing
 * id or a view of the wrong type throws during construction. Clicks go through
 * DebouncingOnClickListener, which drops a click that arrives right after another one.
 */
package com.milebex.android.act.read;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;
import com.milebex.android.ui.OfflineMenu;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private View bookTitleView;
  private View brightnessMinusView;
  private View brightnessPlusView;
  private View fontSizeMinusView;
  private View fontSizePlusView;
  private View reportButton;
  private View shareButton;

  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // view is a reused scratch variable: each clickable lookup assigns it, keeps it in a field,
    // then attaches the listener.
    View view;
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_read_container, "field 'layoutContainer'", RelativeLayout.class);
    target.topMenu = Utils.findRequiredViewAsType(source, R.id.layout_top_menu, "field 'topMenu'", LinearLayout.class);
    target.layoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'layoutBottomMenu'", RelativeLayout.class);
    target.layoutMenuAaSet = Utils.findRequiredViewAsType(source, R.id.layout_menu_aa_set, "field 'layoutMenuAaSet'", RelativeLayout.class);
    target.layoutMenuOffline = Utils.findRequiredViewAsType(source, R.id.layout_menu_offline, "field 'layoutMenuOffline'", LinearLayout.class);
    // The title is both a TextView field and a click target, so it is found once as a plain View
    // and then cast, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_book_title, "field 'tvBookTitle' and method 'onFinish'");
    target.tvBookTitle = Utils.castView(view, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    // Kept so that unbind can still reach this view after target.tvBookTitle has been nulled.
    bookTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can call it, and the listener holds that
        // reference until unbind removes it.
        target.onFinish();
      }
    });
    target.gvBottomMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvBottomMenu'", GridView.class);
    target.offlineMenu = Utils.findRequiredViewAsType(source, R.id.offline_menu, "field 'offlineMenu'", OfflineMenu.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The brightness and font-size controls are bound only as click targets, so the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_brightness_minus, "method 'minusBrightness'");
    brightnessMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusBrightness();
      }
    });
    // The description string names plusBirghtness, matching the method called below; it only
    // appears in the exception when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_brightness_plus, "method 'plusBirghtness'");
    brightnessPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusBirghtness();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fontsize_minus, "method 'minusFontSize'");
    fontSizeMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fontsize_plus, "method 'plusFontSize'");
    fontSizePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusFontSize();
      }
    });
    // The report and share buttons are likewise bound only for clicks.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'showReport'");
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ReadActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.topMenu = null;
    target.layoutBottomMenu = null;
    target.layoutMenuAaSet = null;
    target.layoutMenuOffline = null;
    target.tvBookTitle = null;
    target.gvBottomMenu = null;
    target.offlineMenu = null;
    target.drawerLayout = null;
    target.ivCover = null;

    // Listeners are removed because each one holds the activity captured in the constructor;
    // nulling the fields alone would leave that reference on the views.
    bookTitleView.setOnClickListener(null);
    bookTitleView = null;
    brightnessMinusView.setOnClickListener(null);
    brightnessMinusView = null;
    brightnessPlusView.setOnClickListener(null);
    brightnessPlusView = null;
    fontSizeMinusView.setOnClickListener(null);
    fontSizeMinusView = null;
    fontSizePlusView.setOnClickListener(null);
    fontSizePlusView = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
