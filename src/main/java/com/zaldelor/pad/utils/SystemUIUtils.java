package com.zaldelor.pad.utils;

import android.view.View;
import android.view.Window;

/**
 * System bar handling.
 */
public class SystemUIUtils {
    /**
     * Hides the status and navigation bars; a swipe shows them for a moment (immersive sticky).
     */
    public static void setStickFullScreen(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
