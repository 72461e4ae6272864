/*
 * Replaces ViewPager's own scroller with a FixedScroller right after the superclass constructor
 * returns, so the pager's animated scrolls run through it. If the swap fails, the pager keeps the
 * stock scroller.
 */
package com.milebex.android.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.liuguangqiang.support.utils.Logger;

import java.lang.reflect.Field;

/**
 * ViewPager whose page turns all take FixedScroller's fixed time. ViewPager keeps its scroller in
 * a private field, so the scroller is replaced there.
 */
public class SlowViewPager extends ViewPager {

    /**
     * Delegates with null attributes, so pagers built in code get the same scroller swap.
     */
    public SlowViewPager(Context context) {
        this(context, null);
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // getDeclaredField only sees fields declared in the named class itself, so the lookup
            // uses ViewPager.class rather than getClass().
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedScroller(context, new DecelerateInterpolator()));
        } catch (Exception e) {
            // The default scroller stays.
            Logger.e("SlowViewPager scroller:" + e.getMessage());
        }
    }
}
