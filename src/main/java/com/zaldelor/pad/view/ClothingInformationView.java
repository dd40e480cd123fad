/*
 * Extends BaseView; delivers a ClothingInformationBean or a failure message, a ReceiptBean, and
 * ClothesOperateStatusBean lists passed with two strings.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ClothingInformationBean;
import com.zaldelor.pad.bean.ReceiptBean;

import java.util.List;

public interface ClothingInformationView extends BaseView {
    void requestSuccess(ClothingInformationBean bean);

    void requestFailure(String msg);

    void loadReceiptData(ReceiptBean bean);

    /**
     * OrderInformationView and PackPackagView declare this same signature.
     */
    void receiveClothesOperateData(List<ClothesOperateStatusBean> operateStatusList,
                                   String serviceCode, String operateGroup);
}
