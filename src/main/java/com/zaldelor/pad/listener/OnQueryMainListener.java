/*
 * Two no-argument callbacks, one for each query the implementer runs.
 */
package com.zaldelor.pad.listener;

public interface OnQueryMainListener {
    void queryClothingType();
    void queryOrderType();
}
