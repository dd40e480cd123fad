/*
 * Extends BaseView; delivers an order number string, a serviceTimeBean.ListBean list, an
 * AddressList list, or a failure message, each through its own callback.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.serviceTimeBean;

import java.util.ArrayList;

public interface PlaceoOrderView extends BaseView {
    void orderInfoAddSucceed(String orderNo);

    void loadFail(String msg);

    void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> list);

    void addressDataSucceed(ArrayList<AddressList> list);
}
