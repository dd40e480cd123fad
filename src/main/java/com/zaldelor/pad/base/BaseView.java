/*
 * Contract for screens that can show and hide a loading indicator.
 */
package com.zaldelor.pad.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
