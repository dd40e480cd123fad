/*
 * Two-method callback: one call reports print success, the other print failure.
 */
package com.zaldelor.pad.listener;

public interface OnPrintListener {
    void onPrintSucced();

    void onPrintFail();
}
