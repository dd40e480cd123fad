/*
 * A button whose background color changes while pressed, set through two color setters. Each
 * setter stores its color and rebuilds the whole StateListDrawable from both fields, replacing any
 * background from the layout.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 按下变色的按钮。布局里可直接用android:background；调用颜色setter后改用按下/常态两种颜色的背景
 */

public class StateButton extends AppCompatButton {
    /**
     * Stays 0 until its setter is called, which draws as fully transparent.
     */
    private int mNormalBackgroundColor;
    private int mPressedBackgroundColor;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalBackgroundColor(int color) {
        this.mNormalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        this.mPressedBackgroundColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // Pressed comes first because StateListDrawable uses the first state set that matches; the
        // empty set on the next line matches every state, so it must be last.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mPressedBackgroundColor));
        background.addState(new int[]{}, new ColorDrawable(mNormalBackgroundColor));
        setBackgroundDrawable(background);
    }
}
