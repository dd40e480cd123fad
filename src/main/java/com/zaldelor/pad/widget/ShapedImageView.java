/*
 * Shows its image clipped to a circle centered in the view; the clip path is rebuilt on each size
 * change and reused on every draw.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）
 */

public class ShapedImageView extends AppCompatImageView {
    private Path mClipPath = new Path();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The diameter is the shorter side: a 100×80 view gives a circle of radius 40 centered at
        // (50, 40), leaving strips on the left and right.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to this draw; the background is drawn before onDraw
        // and stays unclipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
