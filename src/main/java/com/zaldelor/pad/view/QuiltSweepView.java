/*
 * Extends BaseView; a BalanceBean arrives through two callbacks and an order string through
 * loadPayData, while unlock results and two kinds of failure have separate methods.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.BalanceBean;

public interface QuiltSweepView extends BaseView {
    void loadPayData(String orderNo);

    void loadQRCodeData(BalanceBean bean);

    void queryStatusData(BalanceBean bean);

    void unlockOrderData();

    void unlockOrderFail();

    void loadFail(String msg);

    void scanPayMicroFail(String msg);
}
