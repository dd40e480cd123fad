/*
 * Extends BaseView with callbacks for a RecheckBean search result, receipts, rework and strike
 * outcomes, putaway and shelf messages, and clothes-operate status lists; most failures carry only
 * a message string.
 */
package com.zaldelor.pad.view;

import android.widget.RadioButton;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StrikeBean;

import java.util.List;

public interface PackPackagView extends BaseView {
    void loadSearchData(RecheckBean bean);

    void loadFail(String msg);

    void loadReceipt(ReceiptBean bean);

    void loadReworkSucceed(String msg);

    void loadReworkFail(String msg);

    void loadSetPutaway(String orderNo, String msg);

    void loadStrikeSucceed(StrikeBean bean);

    void downShelf(String msg);

    /**
     * putawayFail is the only callback here that also receives an Android RadioButton, handing a
     * widget from the caller to the implementation.
     */
    void putawayFail(String msg, RadioButton radioButton_down);

    void putAwaySucceed(String msg);

    void receiveClothesOperateData(List<ClothesOperateStatusBean> operateStatusList,
                                   String serviceCode, String operateGroup);
}
