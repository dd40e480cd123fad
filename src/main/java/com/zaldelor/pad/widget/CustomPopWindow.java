/*
 * A popup built in two stages. PopupWindowBuilder writes the content view, size, dimming and
 * outside-touch options straight into a private CustomPopWindow, and create() calls build(), which
 * makes the PopupWindow from them. Builder setters called after create() no longer reach the built
 * PopupWindow. The show methods dim the activity to 0.7 alpha before showing, and the dismiss
 * listener sets it back to 1.
 */
package com.zaldelor.pad.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗，由PopupWindowBuilder创建
 */

public class CustomPopWindow {
    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsBackgroundDark;
    private boolean mOutsideTouchableDissmiss = true;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    private CustomPopWindow build() {
        // The last argument makes the popup focusable, so it takes key events such as back.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchableDissmiss);
        if (!mOutsideTouchableDissmiss) {
            // A focusable popup sees touches outside itself; they are swallowed so they neither
            // close it nor reach the screen behind.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Returning true consumes the event. That happens for ACTION_OUTSIDE, or for
                    // an ACTION_DOWN outside the view's 0..width by 0..height box, for example at
                    // x = -5 or at y equal to the height. Touches inside return false and reach
                    // the content as usual.
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                }
            });
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by touch, the back key
                // or dissmiss().
                setBackgroundAlpha(1f);
            }
        });
        return this;
    }

    /**
     * Dims the activity behind while the popup shows; only an Activity context has a window to dim.
     */
    private void setBackgroundAlpha(float alpha) {
        // Nothing happens unless dimming was enabled, so for a plain popup the 0.7 and 1 calls do
        // nothing.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // create() must have run first, since mPopupWindow is only set in build().
        setBackgroundAlpha(0.7f);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        setBackgroundAlpha(0.7f);
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dissmiss() {
        // Covers a call made before create() has built the window.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        /**
         * Each builder owns one CustomPopWindow and returns it from create(), so using the builder
         * after create() changes that same object.
         */
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            mCustomPopWindow.mOutsideTouchableDissmiss = enable;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
