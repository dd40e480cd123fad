/*
 * Presenter for a payment screen that reports each result to a QuiltSweepView. It creates a
 * QR-code payment order, queries a payment's status by sequence number, unlocks an order, and
 * submits a customer's scanned payment code. Each of the two payment methods builds one parameter
 * map and picks the wx or ali endpoint from isWeChat, so both endpoints receive identical fields.
 * Every request map carries the access token from Utils.getContext() and is wrapped by
 * Constant.createParameter before addSubscription.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.QuiltSweepView;

import java.util.HashMap;

import rx.Observable;

public class QuiltSweepPesenter extends BasePresenter<QuiltSweepView>{

    public QuiltSweepPesenter(QuiltSweepView view) {
        attachView(view);
    }
    /**
     * 扫码支付
     * @param orderId
     * @param balance
     * @param isWeChat 微信支付宝（微信）
     */

    public void wxUnifiedOrder(String orderId,String balance,final boolean isWeChat,final boolean isUseUPay,String cpnRelId){
        // The map is built before the endpoint is chosen. isUseUPay replaces balance with
        // groupCardType "41", so the two are never sent together, and cpnRelId is added only when
        // CheckUtils.isEmpty reports it non-empty.
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken",SaveParamets.getToken(Utils.getContext()));
        if(isUseUPay){
            mHashMap.put("groupCardType", "41");
        }else {
            mHashMap.put("balance",balance);
        }
        if(!CheckUtils.isEmpty(cpnRelId)){
            mHashMap.put("cpnRelId",cpnRelId);
        }
        mvpView.showLoading();
        // Both branches use the same map and expect a BalanceBean. When isWeChat is false, the ali
        // endpoint is used.
        Observable<BalanceBean> mobservable = null;
        if(isWeChat){
            mobservable = apiStores.wxUnifiedOrder(Constant.createParameter(mHashMap));
        }else{
            mobservable = apiStores.aliUnifiedOrder(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable,new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadQRCodeData(model.getData());
                }else {
                    mvpView.scanPayMicroFail(model.getMsg());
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
     * Looks up a payment by seq without showing or hiding the loading indicator, and onFinish is
     * empty. Each call therefore only reaches the view through queryStatusData or loadFail.
     */
    public void queryStatusBySeq(String seq){
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("seq",seq);
        mHashMap.put("accessToken",SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)),new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryStatusData(model.getData());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void unlockOrder(String orderId){
        HashMap<String, String>  mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        this.addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            public void onSuccess(StringBean model) {
                if(model.getHttpCode() == 200) {
                    mvpView.unlockOrderData();
                } else {
                    mvpView.unlockOrderFail();
                }

            }

            public void onNoNewWork() {
            }

            public void onFinish() {
            }
        });
    }

    /**
     * 商家主动扫码
     * @param orderId
     * @param balance
     * @param paymentCode
     * @param isWeChat
     * @param isUseUPay
     * @param cpnRelId
     */
    public void wxMicroPay(final String orderId, String balance, String paymentCode, final boolean isWeChat,final boolean isUseUPay,String cpnRelId){
        // Unlike wxUnifiedOrder, the loading indicator is shown before the map is built. The
        // scanned paymentCode is sent as authCode, and the same isUseUPay and cpnRelId rules
        // decide between groupCardType and balance.
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("authCode",paymentCode);
        if(!CheckUtils.isEmpty(cpnRelId)){
            mHashMap.put("cpnRelId",cpnRelId);
        }
        if(isUseUPay){
            mHashMap.put("groupCardType", "41");
        }else{
            mHashMap.put("balance",balance);
        }
        mHashMap.put("accessToken",SaveParamets.getToken(Utils.getContext()));
        Observable<StringBean> mobservable = null;
        if(isWeChat){
            mobservable = apiStores.wxMicroPay(Constant.createParameter(mHashMap));
        }else{
            mobservable = apiStores.aliMicroPay(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable,new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // A successful charge reports the server msg, not any data field, to
                    // loadPayData.
                    mvpView.loadPayData(model.getMsg());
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

}
