/*
 * Draws a one-pixel line after each RecyclerView item in a fixed paint color. The orientation
 * names the line: HORIZONTAL reserves one pixel below each item and paints a full-width line
 * there. Any other value reserves one pixel to the right and paints a full-height line.
 * getItemOffsets and onDraw both use mDividerSize, so the line fills the reserved gap.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px灰色分割线，orientation为线的方向：HORIZONTAL在每项下方画横线，VERTICAL在每项右侧画竖线
 */

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    /**
     * In pixels, not dp, so the line stays one pixel at every density.
     */
    private int mDividerSize = 1;
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation) {
        this.mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#e5e5e5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // HORIZONTAL means a horizontal line, as used for a vertically scrolling list; other
        // values give vertical lines.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the margin, inside the gap left by getItemOffsets;
                // translation is not added, so lines do not follow animated items.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width inside its horizontal padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // The right-hand line spans the parent's height inside its vertical padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
