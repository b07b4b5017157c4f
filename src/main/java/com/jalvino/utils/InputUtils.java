/*
 * Checks phone number strings against a fixed pattern.
 */
package com.jalvino.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputUtils {

    // 11 位大陆手机号: 1 开头, 第二位 3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        if (mobile == null) {
            return false;
        }
        // matches needs the whole string to fit, so spaces or a country prefix fail.
        return MOBILE.matcher(mobile).matches();
    }
}
