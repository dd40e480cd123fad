/*
 * Extends BaseView; userInfoSucceed delivers a UserInfoBean.UserBean, and the other callbacks
 * report profile update failures and recharge, card, tag and coupon results.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.ChooseTag;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.RechargeBean;
import com.zaldelor.pad.bean.UserInfoBean;

import java.util.List;

public interface UserInfoView extends BaseView {
    void userInfoSucceed(UserInfoBean.UserBean bean);

    /**
     * Each of the three update failure callbacks returns the message with a second String, named
     * name, sex or birthday.
     */
    void updateNameFail(String msg, String name);

    void updateSexFail(String msg, String sex);

    void updateBirthdayFail(String msg, String birthday);

    void loadFail(String msg);

    void rechargeTableSucceed(List<RechargeBean> list);

    void rechargeSucceed(String balance);

    void lossSucceed(String s);

    void unbindCardSucceed(String s);

    /**
     * Takes a phone string ahead of the result string.
     */
    void updateCardSucceed(String phone, String s);

    void loadAllTagData(List<ChooseTag.ChooseTaglist> allTaglist);

    void loadUserTagData(List<ChooseTag.ChooseTaglist> userTaglist);

    void updateTagSucceed();

    void receiveCouponsData(List<Coupons> couponses);
}
