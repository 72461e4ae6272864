// Stand-in for the com.liuguangqiang support library (not served by any registry):
// FixedSwipeRefreshLayout, a SwipeRefreshLayout whose list may sit inside another layout.
package com.liuguangqiang.support.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {

    public FixedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base class asks only its direct child. Here any visible descendant that can still
     * scroll up (a list wrapped in a container) also stops the pull-to-refresh gesture.
     */
    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || canScrollUp(this);
    }

    private static boolean canScrollUp(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(-1)
                    || (child instanceof ViewGroup && canScrollUp((ViewGroup) child))) {
                return true;
            }
        }
        return false;
    }
}
