package com.milebex.android.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EllipsizedTextView extends AppCompatTextView {

    public EllipsizedTextView(Context context) {
        this(context, null, 0);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No maxLines was given in XML: setMaxLines has not run, so the default of 3 applies.
        if (mMaxLines == 0) {
            mMaxLines = 3;
        }
    }

    private static final int MAX_ELLIPSIZE_LINES = 100;
    /**
     * Mirrors the value passed to setMaxLines, because setText needs it. It has no initializer,
     * which would run after the superclass constructor and undo a maxLines given in XML.
     */
    private int mMaxLines;
    /**
     * The text as last passed to setText, before it was shortened.
     */
    private CharSequence mFullText;

    @Override
    public void setText(CharSequence text, BufferType type) {
        mFullText = text;
        // The width is 0 before layout, and also while the superclass constructor sets the initial
        // text.
        int width = getWidth();
        // With no width, or a very large line limit, the text is set unchanged; the limit also
        // keeps width * lines from overflowing int.
        if (0 == width || mMaxLines > MAX_ELLIPSIZE_LINES) {
            super.setText(text, type);
            return;
        }
        // The room is taken as width times lines; example: 300 px and 3 lines allow 900 px of text
        // before the ellipsis.
        super.setText(TextUtils.ellipsize(text, getPaint(), width * mMaxLines,
                TextUtils.TruncateAt.END, false, null), type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs setText again once a real, new width is known, from the full text, because text set
        // earlier was not shortened, or was shortened to the old width.
        if (w > 0 && oldw != w) {
            setText(mFullText);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        mMaxLines = maxlines;
    }
}
