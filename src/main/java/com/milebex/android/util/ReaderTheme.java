/*
 * Holds the reader's background theme number and night-mode switch in static fields and persists
 * both to the com.milebex.android.PRE preferences. loadSettings copies the stored values into
 * memory, the setters write memory and storage together, and the apply methods paint views from
 * the in-memory state.
 */
package com.milebex.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.milebex.android.R;

public class ReaderTheme {
    private static int theme;
    /**
     * Because this field is public, assigning it directly changes only memory, whereas
     * setNightMode also persists the value.
     */
    public static boolean nightMode;

    public static int getTheme() {
        return theme;
    }

    /**
     * Reads the theme argument, not the stored field: values 0 to 3 select the white, yellow,
     * green and paper backgrounds, and any other value returns without touching the view.
     */
    public static void applyThemeBackground(int theme, View view) {
        int resId;

        switch (theme) {
            case 0:
                resId = R.drawable.theme_white_bg;
                break;

            case 1:
                resId = R.drawable.theme_yellow_bg;
                break;

            case 2:
                resId = R.drawable.theme_green_bg;
                break;

            case 3:
                resId = R.mipmap.theme_paper;
                break;

            default:
                return;
        }

        view.setBackgroundResource(resId);
    }

    public static void loadSettings(Context context) {
        int readerTheme = readTheme(context);
        // A negative stored value leaves the in-memory theme unchanged, and that value is 0 until
        // something sets it.
        if (readerTheme > -1) {
            theme = readerTheme;
        }
        nightMode = readNightMode(context);
    }

    public static void setTheme(Context context, int theme) {
        ReaderTheme.theme = theme;
        PreferencesUtils.putInt(context, "com.milebex.android.PRE", "reader_theme", ReaderTheme.theme);
    }

    public static void setNightMode(Context context, boolean nightMode) {
        ReaderTheme.nightMode = nightMode;
        // Night mode is stored as an int, 1 for on and 0 for off, which is the encoding
        // readNightMode expects.
        PreferencesUtils.putInt(context, "com.milebex.android.PRE", "reader_theme_night", ReaderTheme.nightMode ? 1 : 0);
    }

    public static boolean isNightMode() {
        return nightMode;
    }

    public static void applyNightBackground(View view) {
        // A null view is ignored; the colour follows the in-memory flag, so loadSettings must run
        // first for the stored choice to show.
        if (view == null) return;
        Resources resources = view.getContext().getResources();
        if (nightMode) {
            view.setBackgroundColor(resources.getColor(R.color.main_night_bg_color));
        } else {
            view.setBackgroundColor(resources.getColor(R.color.main_bg_color));
        }
    }

    public static void applyNightTextColor(TextView textView) {
        if (textView == null) return;
        Resources resources = textView.getResources();
        if (nightMode) {
            textView.setTextColor(resources.getColor(R.color.tv_title_night_color));
        } else {
            textView.setTextColor(resources.getColor(R.color.tv_content_color_normal));
        }
    }

    private static int readTheme(Context context) {
        return PreferencesUtils.getInt(context, "com.milebex.android.PRE", "reader_theme");
    }

    private static boolean readNightMode(Context context) {
        int night = PreferencesUtils.getInt(context, "com.milebex.android.PRE", "reader_theme_night", 0);
        // Any stored value other than 1, including the default 0 when nothing has been saved,
        // means day mode.
        return night == 1;
    }
}
