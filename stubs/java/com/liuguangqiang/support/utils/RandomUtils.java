// Stand-in for the com.liuguangqiang support library (not served by any registry): RandomUtils.
package com.liuguangqiang.support.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * A uniform integer from min to max, both inclusive; min when max is not above min.
     */
    public static int random(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }
}
