/*
 * Measures as a normal TextView, then subtracts getLastLineSpace from the measured height. That
 * value is the gap between the last line's bottom bound and its baseline plus the font descent.
 * mRect is reused as scratch space for line bounds.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * 去除TextView最后一行下方的额外高度
 */
public class NoExtraSpacingTextView extends AppCompatTextView {

    private Rect mRect = new Rect();

    public NoExtraSpacingTextView(Context context) {
        this(context, null);
    }

    public NoExtraSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoExtraSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight() - getLastLineSpace();
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * 获取最后一行多余的距离
     */
    public int getLastLineSpace() {
        int count = getLineCount();
        // With zero lines there is nothing to trim.
        if (count - 1 < 0) return 0;
        int baseline = getLineBounds(count - 1, mRect);
        Layout layout = getLayout();
        // Trims only when the measured height equals the text layout height, so a height changed
        // by padding or constraints is left alone.
        if (getMeasuredHeight() != layout.getHeight()) {
            return 0;
        }
        int descent = layout.getPaint().getFontMetricsInt().descent;
        baseline += descent;
        // Example: bounds bottom 120, baseline 100, descent 8 gives 12, so a measured height of
        // 120 becomes 108.
        return mRect.bottom - baseline;
    }
}
