/*
 * Builds an auth string of the form timestamp-0-0-hash, where the MD5 hash covers the path, the
 * same timestamp and a fixed suffix.
 */
package com.milebex.android.utils;

import com.liuguangqiang.support.utils.encrypt.Md5;

public class HashUtils {

    public static String getAuthHash(final String path, final Long timestamp) {
        // For path a and timestamp 100 the hashed input begins /a-100-0-0-; a null timestamp
        // becomes the text null in both places.
        return timestamp + "-0-0-" + Md5.encode(encode(path, timestamp + ""));
    }

    private static String encode(String path, String time) {
        return "/" + path + "-" + time + "-0-0-AUTH_SALT_PLACEHOLDER";
    }
}
