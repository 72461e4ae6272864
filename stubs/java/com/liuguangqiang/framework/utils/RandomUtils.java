// Stand-in for the com.liuguangqiang framework library (not served by any registry): RandomUtils.
package com.liuguangqiang.framework.utils;

import java.security.SecureRandom;

public class RandomUtils {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random ASCII letters, upper and lower case.
     */
    public static String randomAlphabet(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return builder.toString();
    }
}
