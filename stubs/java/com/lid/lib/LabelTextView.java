// Stand-in for the com.lid.lib LabelView library (not served by any registry): LabelTextView, a
// TextView with a diagonal label band across its top-right corner. XML label attributes are not read.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelTextView extends TextView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String labelText;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    /**
     * The band runs between 16 dp and 40 dp from the corner along both edges; the text follows
     * its centre line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float near = 16 * density;
        float far = 40 * density;
        float width = getWidth();
        path.reset();
        path.moveTo(width - far, 0);
        path.lineTo(width - near, 0);
        path.lineTo(width, near);
        path.lineTo(width, far);
        path.close();
        canvas.drawPath(path, bandPaint);

        float middle = (near + far) / 2;
        path.reset();
        path.moveTo(width - middle, 0);
        path.lineTo(width, middle);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawTextOnPath(labelText, path, 0, -(metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
