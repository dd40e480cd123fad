/*
 * Checks the money helpers: DecimalUtil turns typed yuan into fen and sums yuan to two decimals,
 * and CheckUtils shows fen as yuan.
 */
package com.zaldelor.pad.stockin;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DecimalUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Amounts travel in fen and are shown and typed in yuan. */
public class AmountRulesTest extends AppTest {

    @Test
    public void yuanTypedBecomeFenSent() {
        assertEquals("990", DecimalUtil.multiply("9.9"));
        assertEquals("500", DecimalUtil.multiply("5"));
        // 12.345 yuan is 1234.5 fen and comes out as 1234, so the half fen is not rounded up.
        assertEquals("1234", DecimalUtil.multiply("12.345"));
        assertEquals("0", DecimalUtil.multiply(""));
    }

    @Test
    public void fenShownAsYuan() {
        assertEquals("12.50", CheckUtils.isEmptyNumber(1250));
        assertEquals("0.05", CheckUtils.isEmptyNumber(5));
        // null shows as 0.0, with one decimal, unlike each other result here.
        assertEquals("0.0", CheckUtils.isEmptyNumber(null));
    }

    @Test
    public void sumsChangeAndLinePrices() {
        assertEquals("8.00", DecimalUtil.add("5", "3"));
        assertEquals("3.00", DecimalUtil.add("", "3"));
        assertEquals("2.50", DecimalUtil.subtract("10", "7.50"));
        assertEquals("-0.50", DecimalUtil.subtract("7", "7.50"));
        assertEquals("25.00", DecimalUtil.multiply("12.50", "2"));
    }
}
