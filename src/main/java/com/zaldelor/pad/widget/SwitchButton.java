/*
 * Draws an on/off switch as a rounded track, whose color shows the state, with a white circle at
 * the right end when open and the left end when closed. The state changes only through openSwitch
 * and closeSwitch, each of which redraws. The view handles no touches itself.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关样式的显示控件，开关状态由openSwitch/closeSwitch设置（点击由外层布局处理）
 */

public class SwitchButton extends View {
    private boolean mSwitchOpen;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mTrackRect = new RectF();

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwitchOpen() {
        return mSwitchOpen;
    }

    public void openSwitch() {
        mSwitchOpen = true;
        // Redraws so the track color and circle position follow the new state.
        invalidate();
    }

    public void closeSwitch() {
        mSwitchOpen = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50×28 dp converted to pixels; through resolveSize, an exact or smaller spec
        // from the parent takes precedence.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the content height gives fully round ends. Example: 28 dp at density 2 is 56 px, so
        // the radius is 28 and the thumb radius 26.
        float radius = height / 2;
        mTrackRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mPaint.setColor(mSwitchOpen ? Color.parseColor("#4cd964") : Color.parseColor("#dddddd"));
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);
        // The thumb center sits one radius in from the open or closed end, so the circle fits that
        // end's rounded part.
        float thumbCenterX = mSwitchOpen ? mTrackRect.right - radius : mTrackRect.left + radius;
        mPaint.setColor(Color.WHITE);
        // Two pixels less than the track's half height leaves a ring of track color around the
        // thumb.
        canvas.drawCircle(thumbCenterX, mTrackRect.centerY(), radius - 2, mPaint);
    }
}
