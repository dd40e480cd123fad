/*
 * Presenter for order placement that loads service times and a user's addresses and submits a new
 * order, reporting each result to a PlaceoOrderView. Each request is wrapped with
 * Constant.createParameter and subscribed through addSubscription. Replies with httpCode 200 go to
 * a success method and others go to loadFail, while onFinish hides the loading indicator.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.bean.serviceTimeBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.view.PlaceoOrderView;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaceOrderPresenter extends BasePresenter<PlaceoOrderView>{

    public PlaceOrderPresenter(PlaceoOrderView mView) {
        super.attachView(mView);
    }

    /**
     * Asks for service times with type set to "1" and passes getData().getList() to the view.
     * showLoading is not called here, although onFinish still calls hideLoading.
     */
    public void serviceTimeData(Context mContext){
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        mHashMap.put("type", "1");
        addSubscription(apiStores.serviceTime(Constant.createParameter(mHashMap)),new ApiCallback<serviceTimeBean>() {
            @Override
            public void onSuccess(serviceTimeBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.serviceTimeSucceed(model.getData().getList());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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

    public void getAddressRequest(Context mContext,String userId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("userId",userId);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.userAddress(Constant.createParameter(mHashMap)),new ApiCallback<AddressList>() {
            @Override
            public void onSuccess(AddressList model) {
                if (model.getHttpCode() == 200) {
                    // getData() is cast to an ArrayList of AddressList; the cast is unchecked, so
                    // the element type is not verified at this point.
                    ArrayList<AddressList> mAddressList = ((ArrayList<AddressList>)model.getData());
                    mvpView.addressDataSucceed(mAddressList);
                }else{
                    mvpView.loadFail(model.getMsg());
                }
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
     * No access token or other field is added here, so the caller's map must carry every entry the
     * request sends; being a raw HashMap, its contents are not type-checked.
     */
    public void orderInfoAddRequest(HashMap mHashMap){
        mvpView.showLoading();
        addSubscription(apiStores.orderInfoAdd(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderInfoAddSucceed(model.getData());
                }else{
                    mvpView.loadFail(model.getMsg());
                }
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
