/*
 * Extends BaseView with the same shape as ClothingInformationView, except that requestSuccess
 * takes an OrderInformationBean; it also delivers a ReceiptBean and ClothesOperateStatusBean
 * lists.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.bean.ReceiptBean;

import java.util.List;

public interface OrderInformationView extends BaseView {
    void requestSuccess(OrderInformationBean bean);

    void requestFailure(String msg);

    void loadReceiptData(ReceiptBean bean);

    void receiveClothesOperateData(List<ClothesOperateStatusBean> operateStatusList,
                                   String serviceCode, String operateGroup);
}
