/*
 * Sorts Wi-Fi ScanResult objects by descending signal level, so a level of -40 comes before -70
 * and equal levels compare as 0.
 */
package com.zaldelor.pad.bean;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class ComparatorComment implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult arg0, ScanResult arg1) {
        return arg0.level > arg1.level ? -1 : arg0.level < arg1.level ? 1 : 0;
    }

}
