/*
 * Converts a fraction of a total into an int by multiplying and truncating toward zero.
 */
package com.jalvino.utils;

/**
 * 计算工具
 */
public class CoutUtil {

    /**
     * 比例换算成整数, e.g. rate 0.456, total 100 gives 45 (truncated).
     */
    public static int getIntFromRate(float rate, int total) {
        return (int) (rate * total);
    }
}
