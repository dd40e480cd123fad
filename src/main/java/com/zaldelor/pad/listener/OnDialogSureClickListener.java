/*
 * Same shape as OnClickPopWindowListener: one method taking an untyped Object.
 */
package com.zaldelor.pad.listener;

/**
 * 页面的确认框回调
 */
public interface OnDialogSureClickListener {
    void onSureItemClick(Object obj);
}
