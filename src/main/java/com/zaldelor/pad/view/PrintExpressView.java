/*
 * Extends BaseView; delivers an OrderInformationBean, an AddressList list, a no-argument
 * address-update success and an order number string, while requestFailure carries the message.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.OrderInformationBean;

import java.util.ArrayList;

public interface PrintExpressView extends BaseView {
    void requestSuccess(OrderInformationBean bean);

    void requestFailure(String msg);

    void addressDataSucceed(ArrayList<AddressList> addressLists);

    void updateSendAddressSuccess();

    void expressInfoAssignSendSuccess(String orderNo);
}
