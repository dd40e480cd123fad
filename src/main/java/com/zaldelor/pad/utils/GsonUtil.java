/*
 * Hands out one Gson, built when the class loads and shared by every caller.
 */
package com.zaldelor.pad.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
