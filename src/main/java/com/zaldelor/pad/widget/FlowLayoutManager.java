/*
 * Lays out every adapter item of a RecyclerView in wrapping rows and scrolls them vertically. On
 * each pass, onLayoutChildren creates, measures and places all items, records the content height
 * in mTotalHeight and reapplies mScrollOffset. scrollVerticallyBy then moves the children already
 * placed and keeps mScrollOffset between 0 and the content height less the view height. Views are
 * neither added nor recycled while scrolling.
 */
package com.zaldelor.pad.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的流式布局：每项从左到右排列，一行放不下时换行，可上下滚动。
 * 所有项一次排好（适合标签这种短列表）。
 */

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled from the top; children are shifted up by this amount.
     */
    private int mScrollOffset;
    /**
     * Height of all rows plus vertical padding, used as the scroll bound.
     */
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Moves current views to the scrap, so getViewForPosition can hand them back instead of
        // creating new ones.
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            mScrollOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Includes item decoration insets, and so do the getDecorated sizes below.
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as FlowLayout: a row breaks only after it holds an item, so an item
            // wider than the space is still placed.
            if (left > getPaddingLeft() && left + width > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + getDecoratedMeasuredWidth(child),
                    top + lp.topMargin + getDecoratedMeasuredHeight(child));
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mTotalHeight = top + lineHeight + getPaddingBottom();
        // Keeps the previous scroll position where the content still allows it.
        mScrollOffset = Math.min(mScrollOffset, Math.max(0, mTotalHeight - getHeight()));
        // Items were placed as if unscrolled, so they are moved up by the offset that was kept.
        offsetChildrenVertical(-mScrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Content shorter than the view gives 0, which blocks scrolling in both directions.
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        int consumed = dy;
        // Clamp example: with content 800 and view 500, maxOffset is 300; at offset 250, a dy of
        // 100 consumes only 50. Returning less than dy tells RecyclerView that an edge was
        // reached.
        if (mScrollOffset + dy < 0) {
            consumed = -mScrollOffset;
        } else if (mScrollOffset + dy > maxOffset) {
            consumed = maxOffset - mScrollOffset;
        }
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
