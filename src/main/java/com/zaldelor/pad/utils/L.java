package com.zaldelor.pad.utils;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class L {
    private static final String TAG = "zaldelor";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
