/*
 * Extends BaseView; two callbacks take VipGroupBean lists, one takes the nested
 * VipLeverBean.ListBean list, and buildUserSucceed and loadFailure cover the remaining outcomes.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.VipGroupBean;
import com.zaldelor.pad.bean.VipLeverBean;

import java.util.List;

public interface CreateVipView extends BaseView {
    void loadVipCardLeverSucceed(List<VipLeverBean.ListBean> vipLeverList);

    void loadvipGroupSucceed(List<VipGroupBean> vipGroupList);

    void loadFailure(String msg);

    void buildUserSucceed();

    void loadAllGroupSucceed(List<VipGroupBean> vipGroupList);
}
