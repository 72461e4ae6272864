/*
 * Reads, applies and saves screen brightness on a 0 to 255 scale. A value saved in preferences
 * wins over the system setting. Applying it converts the value to the window's 0 to 1 fraction.
 */
package com.milebex.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import com.liuguangqiang.framework.utils.PreferencesUtils;

public class BrightnessHelper {

    public static int getBrightness(Context context) {
        int brightness = loadSavedBrightness(context);

        // A result of 0 means nothing was saved, so the system setting is read; if that is missing
        // too, 0 is returned.
        if (brightness > 0) {
            return brightness;
        }

        ContentResolver resolver = context.getContentResolver();

        try {
            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return brightness;
    }

    public static void setWindowBrightness(Activity context, int brightness) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Clamped to at least 1 so the fraction is never 0; e.g. 128 becomes 128 / 255, about
        // 0.50.
        if (brightness <= 0) {
            brightness = 1;
        }
        lp.screenBrightness = (float) brightness / 255;
        context.getWindow().setAttributes(lp);
    }

    public static void saveBrightness(Context context, int brightness) {
        // 0 is stored as "1", so any saved value is positive and loadSavedBrightness treats it as
        // present.
        String value = brightness == 0 ? "1" : brightness + "";

        PreferencesUtils.putString(context, "SHUBA_BRIGHT_NAME", "SHUBA_BRIGHT_KEY", value);
    }

    private static int loadSavedBrightness(Context context) {
        String brightness = PreferencesUtils.getString(context, "SHUBA_BRIGHT_NAME", "SHUBA_BRIGHT_KEY");

        // Stored as a string; null or empty counts as nothing saved and yields 0.
        if (brightness != null && brightness.equals("") == false) {
            return Integer.parseInt(brightness);
        }

        return 0;
    }

}
