/*
 * Binds BookDetailFragment's views: it looks up the add, chapters and read buttons in the inflated
 * layout, stores the add button in the fragment and routes taps to addOrRemove, showChapters or
 * read. The three view fields are read only by unbind, which detaches the listeners. Unbind works
 * once per binding and then passes on to the parent binding.
 */
package com.milebex.android.act.bookdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milebex.android.R;
import com.milebex.android.ui.fragment.RVFragment_ViewBinding;

public class BookDetailFragment_ViewBinding extends RVFragment_ViewBinding {
  private BookDetailFragment target;

  private View btnAddView;
  private View btnChaptersView;
  private View btnReadView;

  public BookDetailFragment_ViewBinding(final BookDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this text in its message if the layout lacks the id, so all
    // three ids must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addOrRemove'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not toggle the shelf twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addOrRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChapters, "method 'showChapters'");
    btnChaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChapters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRead, "method 'read'");
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.read();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the check above instead of
    // clearing the fields again.
    this.target = null;

    target.btnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnChaptersView.setOnClickListener(null);
    btnChaptersView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;

    super.unbind();
  }
}
