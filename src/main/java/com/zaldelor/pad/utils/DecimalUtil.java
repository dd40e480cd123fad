package com.zaldelor.pad.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on strings. A null or empty operand counts as 0, and results keep two decimal
 * places, rounded half up.
 */
public class DecimalUtil {

    /**
     * 加法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String add(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(CheckUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(CheckUtils.isEmpty(v2) ? "0" : v2);
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(CheckUtils.isEmpty(v1) ? "0" : v1);
        // An empty multiplier counts as 0, e.g. multiply("5", "0") gives "0.00".
        BigDecimal b2 = new BigDecimal(CheckUtils.isEmpty(v2) ? "0" : v2);
        BigDecimal result = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }


    /**
     * 除法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String divide(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(CheckUtils.isEmpty(v1) ? "0" : v1);
        // A divisor written "0" or "0.00" becomes 1, so divide("5", "0") gives "5.00". "0.0"
        // still throws ArithmeticException.
        BigDecimal b2 = new BigDecimal(CheckUtils.isEmpty(v2) || v2.equals("0") || v2.equals("0.00") ? "1" : v2);
        BigDecimal result = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }


    /**
     * 减法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static String subtract(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(CheckUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(CheckUtils.isEmpty(v2) ? "0" : v2);
        BigDecimal result = b1.subtract(b2);
        // The difference is rounded half up to two decimals, e.g. "1.005" minus "0" gives "1.01".
        BigDecimal result1 = result.setScale(2, BigDecimal.ROUND_HALF_UP);
        return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     *
     * @param v1
     * @return
     */
    public static String multiply(String v1) {
        // Converts to integer hundredths and truncates, e.g. "12.345" becomes 1234.50, which gives
        // "1234".
        BigDecimal b1 = new BigDecimal(CheckUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal("100");
        BigDecimal result = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(result.intValue());
    }




}
