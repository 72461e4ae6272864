/*
 * Splits chapter text into reader pages by laying it out with the view's own paint and spacing. A
 * caller sets the text, waits until the view has a size, then calls calculatePages and receives
 * the page strings through OnReaderPageListener. The split uses a fresh StaticLayout rather than
 * the view's displayed layout, so it depends only on the current text, size and text settings.
 */
package com.milebex.android.reader;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible measuring view: it has the size, padding, line spacing and text size of a reader page,
 * and splits its text into the parts that fill one page each.
 */
public class ReadPagerView extends AppCompatTextView {

    public ReadPagerView(Context context) {
        this(context, null);
    }

    public ReadPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * New text always brings a layout pass, even when its height equals the old text's, so a
     * global layout listener added after setText is called.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        requestLayout();
    }

    /**
     * Lays the text out at the view's size, so it need not wait for the view's own layout once the
     * view has been measured. Each page starts at a line start and holds the lines that fit its
     * height; the listener gets the pages in order, on the calling thread.
     */
    public void calculatePages(OnReaderPageListener listener) {
        String text = getText().toString();
        // The content box excludes padding: a view 600px wide with 24px padding on each side lays
        // text out at 552px.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        List<String> pages = new ArrayList<>();
        // When the view is not yet measured or there is nothing to split, the listener is still
        // called, with an empty list.
        if (width <= 0 || height <= 0 || text.isEmpty()) {
            listener.onSuccess(pages);
            return;
        }

        // Passing the view's own paint, spacing and font-padding setting makes the line breaks
        // match what this TextView would show at this width.
        Layout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int first = 0;
        while (first < layout.getLineCount()) {
            // Page heights are measured from the top of the page's first line, not from the top of
            // the text.
            int top = layout.getLineTop(first);
            int last = first;
            while (last + 1 < layout.getLineCount() && layout.getLineBottom(last + 1) - top <= height) {
                last++;
            }
            // getLineEnd of one line equals getLineStart of the next, so consecutive pages join
            // back into the full text with nothing dropped or repeated.
            pages.add(text.substring(layout.getLineStart(first), layout.getLineEnd(last)));
            first = last + 1;
        }
        listener.onSuccess(pages);
    }
}
