/*
 * One shared Random serves all bounded draws.
 */
package com.midenix.shuffle.util;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A random number from min to max, both included. */
    public static int nextInt(int min, int max) {
        // Needs max >= min: nextInt(1, 6) is 1 + nextInt(6); a smaller max throws.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
