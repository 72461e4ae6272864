// Stand-in for the com.liuguangqiang framework library (not served by any registry): StringUtils.
package com.liuguangqiang.framework.utils;

public class StringUtils {

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }
}
