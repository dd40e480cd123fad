package com.zaldelor.pad.utils;

import java.util.regex.Pattern;

/**
 * Input patterns.
 */
public class RegularUtils {
    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(String input) {
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }
}
