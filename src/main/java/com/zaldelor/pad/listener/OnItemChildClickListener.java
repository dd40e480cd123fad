/*
 * Callback that identifies an entry by a group index and a child index.
 */
package com.zaldelor.pad.listener;

/**
 * 子类的item的点击事件
 */
public interface OnItemChildClickListener {
    void onChildItemClick(int groupPos, int childPos);
}
