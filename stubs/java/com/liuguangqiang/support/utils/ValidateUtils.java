// Stand-in for the com.liuguangqiang support library (not served by any registry): ValidateUtils.
package com.liuguangqiang.support.utils;

import java.util.regex.Pattern;

public class ValidateUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * A local part, "@", and a dotted domain ending in a label of two or more letters.
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
