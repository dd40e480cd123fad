/*
 * Extends BaseView for address work: one callback receives four lists nested progressively deeper,
 * and the others report success, an edited result string or a failure message.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.addressBean;

import java.util.ArrayList;

public interface AddressView extends BaseView {
    void cityDataSucceed(ArrayList<addressBean> SHENGList,
                         ArrayList<addressBean> SHIList,
                         ArrayList<ArrayList<String>> QUList,
                         ArrayList<ArrayList<ArrayList<String>>> citys);

    void addressDataSucceed();

    void addressDataFailure(String msg);

    void editAddressSucceed(String s);
}
