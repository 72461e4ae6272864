/*
 * TextView that draws the lines of its own Layout itself, spacing characters so that each line
 * fills the content width. Lines ending in a newline are drawn plainly and left-aligned. onMeasure
 * trims the extra spacing below the last line. onDraw sets the shared lineY and viewWidth fields
 * before calling drawJustifiedLine, which reads them, so drawJustifiedLine is only valid during
 * onDraw.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * TextView_JustifFY  自定义TextView实现文字的对齐，标点对齐
 */
public class JustifyTextView extends AppCompatTextView {
    /**
     * Baseline y of the line being drawn. It is reset in each onDraw, starts at the text size and
     * advances by one line step per line.
     */
    private int lineY;
    /**
     * Content width (measured width minus horizontal padding), set in onDraw and used to compute
     * each line's character gap.
     */
    private int viewWidth;
    private Rect textBounds = new Rect();

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * getLineBounds returns the last line's baseline and fills textBounds. The result is that
     * line's box bottom minus baseline plus descent. Example: bottom 400, baseline 380, descent 5
     * gives 15 px of trailing spacing.
     */
    public int getLastLineSpace() {
        int lineCount = getLineCount();
        if (lineCount - 1 < 0) {
            return 0;
        }

        Layout layout = getLayout();
        int lineTop = getLineBounds(lineCount - 1, textBounds);
        int measuredHeight = getMeasuredHeight();
        int layoutHeight = layout.getHeight();

        // When the measured height differs from the layout height (padding, or a fixed or capped
        // height), the view is not sized to the text, so nothing is trimmed.
        if (measuredHeight != layoutHeight) {
            return 0;
        }


        int descent = layout.getPaint().getFontMetricsInt().descent;

        // 最后一行文字底部到行框底部的空白
        int baseLine = lineTop + descent;
        return textBounds.bottom - baseLine;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The trimmed height is applied after super has measured, so the width stays as measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 去掉最后一行多余的行间距
        int height = getMeasuredHeight() - getLastLineSpace();
        setMeasuredDimension(getMeasuredWidth(), height);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();

        // The first baseline is placed one text size below the content top, independent of the
        // layout's own baselines.
        lineY = 0;
        lineY += getTextSize();

        Layout layout = getLayout();
        if (layout == null) return;
        // Lines are drawn inside the padding, at the width the layout broke them for.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line step is ceil(descent - ascent), scaled by the spacing multiplier plus the added
        // spacing. Example: ascent -40, descent 10, multiplier 1.2, add 4 gives 50 * 1.2 + 4 = 64
        // px.
        int textHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.ascent));
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Natural width of the line, from which the leftover space for the gaps is derived.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The layout's line breaks are kept; only the horizontal placement changes. A final
            // line without a trailing newline is also justified.
            if (isJustifiable(line)) {
                drawJustifiedLine(canvas, lineStart, line, width);
            } else {
                canvas.drawText(line, 0, lineY, paint);
            }
            lineY += textHeight;
        }
        canvas.restore();


    }

    // 行尾不是换行符时才两端对齐
    private boolean isJustifiable(String line) {
        if (line == null) return false;
        if (line.length() == 0) return false;
        if (line.charAt(line.length() - 1) == '\n') return false;
        return true;
    }


    /**
     * True only for lines longer than three characters that begin with two ASCII spaces.
     */
    private boolean hasIndent(int lineStart, String line) {
        if (line.length() <= 3) {
            return false;
        }


        if (line.charAt(0) == ' ' && line.charAt(1) == ' ') {
            return true;
        }

        return false;
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        // A start of 2 skips the two ideographic spaces that are drawn as one block below. The
        // else branch resets it to 0.
        int start = 2;
        float xRealLength = 0;


        // An ASCII two-space indent is drawn first and stripped, so the character loop starts
        // after it.
        if (hasIndent(lineStart, line)) {
            String indent = "  ";
            canvas.drawText(indent, 0, lineY, getPaint());
            xRealLength += StaticLayout.getDesiredWidth(indent, getPaint());
            line = line.substring(2);
        }

        // 字间距按去掉缩进后的整行字符数计算
        int gapCount = line.length() - 1;

        // A leading pair of ideographic spaces (U+3000) is drawn as a block with its own width,
        // and those characters get no extra gap before them.
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            String indent = line.substring(0, 2);
            float indentWidth = StaticLayout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent, xRealLength, lineY, getPaint());
            xRealLength += indentWidth;
        } else {
            start = 0;
        }

        // Leftover width is shared evenly between the characters. Example: viewWidth 300,
        // lineWidth 280 and 11 remaining characters give gapCount 10 and a gap of 2 px after each
        // character.
        float gap = (viewWidth - lineWidth) / gapCount;

        // Each character is drawn separately at its measured width plus the gap, so the last
        // character ends near the right edge.
        for (int i = start; i < line.length(); ++i) {
            String c = String.valueOf(line.charAt(i));

            float xLength = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, xRealLength, lineY, getPaint());
            xRealLength += xLength + gap;
        }
    }
}
