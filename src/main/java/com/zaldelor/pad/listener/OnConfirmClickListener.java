/*
 * Callback passing a position together with an untyped Object for that item.
 */
package com.zaldelor.pad.listener;

/**
 * 确认框的回调
 */
public interface OnConfirmClickListener {
    void onChildItemClick(int pos, Object obj);
}
