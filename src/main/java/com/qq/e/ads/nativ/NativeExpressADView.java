/*
 * Gives an ad view that is a plain FrameLayout with the three standard view constructors.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(@NonNull Context context) {
        super(context);
    }

    public NativeExpressADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeExpressADView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The body is empty, so calling it adds no content; the frame shows only children added to it.
     */
    public void render() {}
}
