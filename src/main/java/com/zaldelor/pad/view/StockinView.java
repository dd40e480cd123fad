/*
 * Extends BaseView with the largest set of callbacks in this package: stock-in data, store info,
 * pay info, receipts, mark-print results, photo lists and logistics each have their own method,
 * and many success and failure outcomes carry only a message string.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AllMarkprintBean;
import com.zaldelor.pad.bean.MarkprintBean;
import com.zaldelor.pad.bean.MercCityBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StoreInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface StockinView extends BaseView {
    void getDataSuccess(StockinBean data);

    void responseStoreInfoSuccess(List<StoreInfoBean> storeInfo);

    void loadFail(String msg);

    void payInfoData(PayInfoBean bean);

    void loadReceipt(ReceiptBean data);

    void bindCodeSucceed(StockinBean.ProListBean bean);

    void updateStoreInfoSuccess(String msg);

    void finishStorageSucceed(String s);

    void modifySuccess(String msg);

    void marKprintSucceed(MarkprintBean bean);

    void allmarKprintSucceed(AllMarkprintBean bean);

    void copySuccess(String msg);

    /**
     * Returns the message together with the StockinBean.ProListBean it concerns, the same bean
     * type that bindCodeSucceed receives.
     */
    void deleteStockInSuccess(String msg,StockinBean.ProListBean bean);

    /**
     * Passes the photo list with a title string alongside it.
     */
    void photoListSucceed(ArrayList<ProductRelImgBean> photoList, String title);

    void logisticsSuccess(MercCityBean bean);
}
