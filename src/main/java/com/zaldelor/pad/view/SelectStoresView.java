/*
 * Extends BaseView; responseUserInfoSuccess hands over a UserInfoBean together with a separate
 * token string, while the other callbacks deliver a StoreInfoBean list, a ReadBean, or a failure
 * message.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ReadBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.bean.UserInfoBean;

import java.util.List;

public interface SelectStoresView extends BaseView {
    void responseUserInfoSuccess(UserInfoBean userInfo, String userToken);

    void responseStoreInfoSuccess(List<StoreInfoBean> allStoreInfo);

    void responseFail(String msg);

    void responseRfrdSuccess(ReadBean rfrdBean);
}
