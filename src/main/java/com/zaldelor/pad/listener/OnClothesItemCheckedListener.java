/*
 * Single-method callback that passes one int position to the implementer.
 */
package com.zaldelor.pad.listener;

/**
 * 子类是否选中的状态
 */
public interface OnClothesItemCheckedListener {
    void onClothesItemChecked(int pos);
}
