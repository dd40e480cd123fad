/*
 * Single-method callback that hands the implementer one untyped Object argument.
 */
package com.zaldelor.pad.listener;

public interface OnClickPopWindowListener {
    void onSureItemClick(Object obj);
}
