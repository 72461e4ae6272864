/*
 * Connects ChapterFragment's list and direction button to views found in a source view, and sends
 * button clicks to changeDirection through a debouncing listener. unbind clears those fields and
 * the listener, and it can succeed only once.
 */
package com.milebex.android.act.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;

public class ChapterFragment_ViewBinding implements Unbinder {
  private ChapterFragment target;

  private View directionView;

  public ChapterFragment_ViewBinding(final ChapterFragment target, View source) {
    this.target = target;

    View view;
    target.lvChapters = Utils.findRequiredViewAsType(source, R.id.lv_chapters, "field 'lvChapters'", ListView.class);
    // The button view is kept in directionView so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_direction, "field 'ivDirection' and method 'changeDirection'");
    target.ivDirection = Utils.castView(view, R.id.btn_direction, "field 'ivDirection'", ImageView.class);
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeDirection();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChapters = null;
    target.ivDirection = null;

    directionView.setOnClickListener(null);
    directionView = null;
  }
}
