/*
 * An ImageView whose background drawable follows its pressed and enabled state, all set by one
 * call.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按下、不可用时换背景图的ImageView
 */

public class StateImageView extends AppCompatImageView {

    public StateImageView(Context context) {
        super(context);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateBackground(Drawable normal, Drawable pressed, Drawable unable) {
        StateListDrawable background = new StateListDrawable();
        // The minus sign means not enabled; this set is listed first so a disabled view shows
        // unable even when pressed, and the catch-all empty set comes last.
        background.addState(new int[]{-android.R.attr.state_enabled}, unable);
        background.addState(new int[]{android.R.attr.state_pressed}, pressed);
        background.addState(new int[]{}, normal);
        setBackgroundDrawable(background);
    }
}
