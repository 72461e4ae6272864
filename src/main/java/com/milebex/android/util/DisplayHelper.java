/*
 * Caches the screen size in static fields and in preferences so the width can be read without an
 * Activity. saveDisplaySize, given an Activity, first tries the stored size. If that is missing,
 * it measures the default display and persists the result. getDisplayWidth only reads memory or
 * preferences and returns 0 until a size has been saved. Also converts dp to pixels.
 */
package com.milebex.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;

import com.liuguangqiang.support.utils.PreferencesUtils;

public class DisplayHelper {

    private static int width;
    private static int height;

    public static int getDisplayWidth(Context context) {
        if (width > 0) {
            return width;
        }

        loadDisplaySize(context);

        return width;
    }

    public static int dpToPx(Context context, float dp) {
        dp = context.getResources().getDisplayMetrics().density * dp;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 truncates to 28.
        return (int) (dp + 0.5F);
    }

    public static void saveDisplaySize(Activity context) {
        loadDisplaySize(context);

        // Size already known from memory or preferences, so the display is not measured.
        if (width > 0 && height > 0) {
            return;
        }

        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point(0, 0);
        display.getSize(size);

        if (size != null) {
            width = size.x;
            height = size.y;

            // Only positive sizes are persisted, so a zero reading is measured again next time.
            if (width > 0 && height > 0) {
                PreferencesUtils.putInt(context, "DISPLAY_SIZE", "DISPLAY_SIZE_WIDTH", width);
                PreferencesUtils.putInt(context, "DISPLAY_SIZE", "DISPLAY_SIZE_HEIGHT", height);
            }
        }
    }

    private static void loadDisplaySize(Context context) {
        if (width > 0 && height > 0) {
            return;
        }

        int widthCache = PreferencesUtils.getInt(context, "DISPLAY_SIZE", "DISPLAY_SIZE_WIDTH", 0);
        int heightCache = PreferencesUtils.getInt(context, "DISPLAY_SIZE", "DISPLAY_SIZE_HEIGHT", 0);

        // Both values must be positive; a pair with one missing half is ignored.
        if (widthCache > 0 && heightCache > 0) {
            width = widthCache;
            height = heightCache;
        }
    }

}
