package com.zaldelor.pad.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context, set once in BaseApplication.onCreate.
 */
public class Utils {
    private static Context context;

    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
