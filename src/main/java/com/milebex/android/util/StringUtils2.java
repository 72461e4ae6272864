/*
 * Static text helpers built from two steps: clean-up that treats null as empty and trims or
 * collapses whitespace, and a Simplified-to-Traditional conversion through ICU that convert
 * applies only in the overseas build. Two public flags, set elsewhere, steer the reader. The text
 * size is stored in its own preference file.
 */
package com.milebex.android.util;

import android.content.Context;

import com.ibm.icu.text.Transliterator;
import com.liuguangqiang.support.utils.PreferencesUtils;
import com.milebex.android.BuildConfig;

/**
 * Text clean-up for display, the Simplified/Traditional conversion of the overseas build and the
 * reader's text size.
 */
public class StringUtils2 {

    private static final String PREFS = "com.milebex.android.PRE";
    private static final String KEY_TEXT_SIZE = "reader_text_size";
    public static final int DEFAULT_TEXT_SIZE = 18;

    /** Chapter lists open the reader through events instead of starting it. */
    public static boolean eventMode = false;
    /** The reader shows the original text, unconverted. */
    public static boolean keepOriginal = false;

    private static Transliterator traditional;

    /**
     * The overseas build shows Traditional Chinese unless the reader keeps the original.
     */
    public static String convert(String text) {
        // Null comes back unchanged; format and normalize never pass null, because they ensure the
        // text first.
        if (!BuildConfig.FOR_OVERSEA || keepOriginal || text == null) {
            return text;
        }
        // The ICU transliterator is built on first use and then kept.
        if (traditional == null) {
            traditional = Transliterator.getInstance("Simplified-Traditional");
        }
        return traditional.transliterate(text);
    }

    public static String ensureText(String text) {
        return text == null ? "" : text;
    }

    public static String format(String text) {
        return convert(ensureText(text).trim());
    }

    public static String formatText(String text) {
        return format(text);
    }

    public static String normalize(String text) {
        return convert(stripBlank(text));
    }

    /** Collapses runs of blanks and line breaks, ideographic spaces included, into one space. */
    public static String stripBlank(String text) {
        return ensureText(text).replaceAll("[\\s\\u3000]+", " ").trim();
    }

    public static String stripTags(String text) {
        return ensureText(text).replaceAll("<[^>]*>", "");
    }

    public static String summarize(String text) {
        String s = stripBlank(text);
        // Collapsed text longer than 60 chars is cut to 60 plus an ellipsis; 60 chars or fewer
        // come back whole.
        return s.length() > 60 ? s.substring(0, 60) + "…" : s;
    }

    /**
     * One paragraph a line, each indented by two ideographic spaces; blank lines dropped. The text
     * is not converted: the reader's pages convert it when they show it.
     */
    public static String formatContent(String content) {
        StringBuilder sb = new StringBuilder();
        for (String line : ensureText(content).split("\n")) {
            // trim does not remove U+3000, so ideographic indents are turned into spaces first;
            // trim also drops the trailing carriage return of CRLF lines.
            String paragraph = line.replace('\u3000', ' ').trim();
            if (paragraph.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                // Example: "one\n\n  two" gives two lines, each starting with two U+3000, and the
                // blank line is gone.
                sb.append("\u3000\u3000").append(paragraph);
            }
        }
        return sb.toString();
    }

    public static int getTextSize(Context context) {
        // Falls back to 18 when no size was saved.
        return PreferencesUtils.getInt(context, PREFS, KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void setTextSize(Context context, int size) {
        PreferencesUtils.putInt(context, PREFS, KEY_TEXT_SIZE, size);
    }
}
