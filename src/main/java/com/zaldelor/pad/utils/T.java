/*
 * Shows a short toast using the application context from Utils, so Utils.init must have run first.
 */
package com.zaldelor.pad.utils;

import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {
    public static void show(String message) {
        Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
