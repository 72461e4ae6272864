/*
 * Scroller whose scrolls always last 500 ms, whatever duration the caller requests.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedScroller extends Scroller {

    private final int duration = 500;

    public FixedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the fixed 500 ms field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
