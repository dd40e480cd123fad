/*
 * Extends BaseView; delivers a Coupons list, a single used Coupons entry, a BalanceBean, or a
 * failure message.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.Coupons;

import java.util.List;

public interface GatheringView extends BaseView {
    void loadCouponList(List<Coupons> mList);

    void userCouponSucceed(Coupons bean);

    void useBalanceData(BalanceBean orderNo);

    void loadFail(String msg);
}
