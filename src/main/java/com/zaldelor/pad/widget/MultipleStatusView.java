/*
 * Switches a RelativeLayout between its own content children and one of two full-size message
 * views, one for empty data and one for no network. The message views are created on first use and
 * added as extra children. Showing either one hides every other child and records that child's
 * previous visibility in mContentVisibility. showContent hides the message views and restores
 * those visibilities. The no-network view passes its clicks to the retry listener.
 */
package com.zaldelor.pad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 多状态布局：布局里的子View为内容，另可显示空数据、无网络两种状态（无网络时点击重试）
 */

public class MultipleStatusView extends RelativeLayout {
    private TextView mEmptyView;
    private TextView mNoNetworkView;
    /**
     * Read at click time, so it may be set before or after showNoNetwork.
     */
    private OnClickListener mOnRetryClickListener;
    /** Visibility of each content child when it was hidden, restored by showContent. */
    private Map<View, Integer> mContentVisibility = new HashMap<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            // Created once, then reused by later calls.
            mEmptyView = createStatusView("暂无数据");
        }
        showStatusView(mEmptyView);
    }

    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = createStatusView("网络不给力，点击重试");
            mNoNetworkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRetryClickListener != null) {
                        mOnRetryClickListener.onClick(v);
                    }
                }
            });
        }
        showStatusView(mNoNetworkView);
    }

    public void showContent() {
        hideStatusViews();
        // A child the caller had hidden before a status was shown comes back hidden, because its
        // old visibility was stored.
        for (Map.Entry<View, Integer> entry : mContentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        // Cleared so the next status call records fresh visibilities.
        mContentVisibility.clear();
    }

    private TextView createStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        // Size in sp units.
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        // Starts GONE, so adding it does not cover the content before a show call.
        view.setVisibility(GONE);
        // Fills the layout and, being added after the content, is drawn above it.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showStatusView(View statusView) {
        hideStatusViews();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // containsKey stops a second status call, such as empty then no network, from
            // overwriting the stored visibility with GONE.
            if (child != mEmptyView && child != mNoNetworkView && !mContentVisibility.containsKey(child)) {
                mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        statusView.setVisibility(VISIBLE);
    }

    private void hideStatusViews() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(GONE);
        }
    }
}
