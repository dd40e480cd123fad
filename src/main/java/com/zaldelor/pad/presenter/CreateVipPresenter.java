/*
 * Loads the lookup lists for the member-creation form and saves the new member.
 * requestVipCardLever starts a chain of three requests: card levels, then the default groups from
 * its onFinish, then the user groups from that onFinish. The last onFinish hides the loading shown
 * at the start. Each next step is started from onFinish rather than from the 200 branch, so it
 * doesn't depend on the previous result code. saveVipInfo is separate and sends the caller's map
 * unchanged.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.bean.VipGroupBean;
import com.zaldelor.pad.bean.VipLeverBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.CreateVipView;

import java.util.HashMap;

public class CreateVipPresenter extends BasePresenter<CreateVipView> {
    public CreateVipPresenter(CreateVipView view) {
        super.attachView(view);
    }

    /**
     * Only this first step of the chain shows loading. The list inside the reply's data goes to
     * loadVipCardLeverSucceed, and a non-200 reply goes to loadFailure.
     */
    public void requestVipCardLever(Context mContext) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.queryVipLeverList(Constant.createParameter(mHashMap)), new ApiCallback<VipLeverBean>() {
            @Override
            public void onSuccess(VipLeverBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadVipCardLeverSucceed(model.getData().getList());
                } else
                    mvpView.loadFailure(model.getMsg());

            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {
                requestAllGroup();
            }
        });

    }

    /**
     * This is the middle step and shows no loading of its own; it relies on the indicator opened
     * by requestVipCardLever. A 200 reply with empty group data is skipped silently, so the view
     * receives neither success nor failure.
     */
    public void requestAllGroup() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryAllDefaultGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    if (!CheckUtils.isEmpty(model.getData())) {
                        mvpView.loadAllGroupSucceed(model.getData());
                    }
                } else
                    mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {
                // The last step of the chain, and the hideLoading it does, also run when this
                // request fails.
                vipUserGroupData();
            }
        });

    }

    /**
     * This is the last link of the chain. As with the default groups, an empty list on a 200 reply
     * leaves the view unchanged. The hideLoading here is the only place the chain's indicator is
     * closed.
     */
    public void vipUserGroupData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.vipUserGroup(Constant.createParameter(mHashMap)), new ApiCallback<VipGroupBean>() {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    if (!CheckUtils.isEmpty(model.getData()))
                        mvpView.loadvipGroupSucceed(model.getData());
                } else
                    mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();

            }
        });
    }

    /**
     * No accessToken is added here, so the map is sent exactly as the caller built it. hideLoading
     * runs in onSuccess and again in onFinish.
     */
    public void saveVipInfo(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.buildMember(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.buildUserSucceed();
                } else
                    mvpView.loadFailure(model.getMsg());
            }

            @Override
            public void onNoNewWork() {
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
