/*
 * Presenter for a packing screen that turns scans and button actions into server calls and reports
 * the results to a PackPackagView. Each public method follows the same pattern. It shows the
 * loading indicator, builds a string map of request fields plus the stored access token, wraps it
 * with Constant.createParameter, and passes the matching apiStores observable and an ApiCallback
 * to addSubscription. The callback checks the reply's httpCode field. On 200 it sends the data or
 * message to a success method of the view; otherwise it calls a failure method. onFinish hides the
 * loading indicator. mvpView is the view attached in the constructor, so every request method
 * assumes a view is attached.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;
import android.widget.RadioButton;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StrikeBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.PackPackagView;

import java.util.HashMap;

public class PackPackagPesenter extends BasePresenter<PackPackagView>{

    /**
     * Attaches the view before any request method can run, since each of them calls mvpView right
     * away.
     */
    public PackPackagPesenter(PackPackagView view) {
        attachView(view);
    }

    public void stockRework(String scanCode){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode",scanCode);
        // Unlike the other methods here, the token is read through Utils.getContext() rather than
        // a Context passed in by the caller.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.stockRework(Constant.createParameter(mHashMap)),new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // httpCode is a field of the reply body, not the transport status; any other
                // value, with its msg, goes to loadFail.
                if (model.getHttpCode() == 200) {
                    mvpView.loadReworkSucceed(model.getMsg());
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

    /**
     * Sends the scanned batch code under the key scanCode. A 200 reply passes the RecheckBean data
     * to loadSearchData, and anything else goes to loadReworkFail rather than loadFail.
     */
    public void stationScanCode(Context mContext, String batchCode){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode",batchCode);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.stationScanCodePack(Constant.createParameter(mHashMap)), new ApiCallback<RecheckBean>() {
            @Override
            public void onSuccess(RecheckBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSearchData(model.getData());
                }else {
                    mvpView.loadReworkFail(model.getMsg());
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
     * Posts one orderProId to the conformity endpoint and hands the returned StrikeBean data to
     * loadStrikeSucceed, or the message to loadReworkFail.
     */
    public void conformity(Context mContext,String orderProId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId",orderProId);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.conformity(Constant.createParameter(mHashMap)), new ApiCallback<StrikeBean>() {
            @Override
            public void onSuccess(StrikeBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadStrikeSucceed(model.getData());
                }else {
                    mvpView.loadReworkFail(model.getMsg());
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
     * Requests putaway of an order with a number. The number sent is echoed back to loadSetPutaway
     * on success together with the server message, so the view gets the value it asked for without
     * reading it from the reply.
     */
    public void setPutaway(Context mContext,String orderId,String number){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("number",number);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.setPutaway(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSetPutaway(number,model.getMsg());
                }else {
                    mvpView.loadReworkFail(model.getMsg());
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
     * Same shape as setPutaway without a number; success calls the view's downShelf with the
     * server message.
     */
    public void downShelf(Context mContext,String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.downShelf(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.downShelf(model.getMsg());
                }else {
                    mvpView.loadReworkFail(model.getMsg());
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
     * Sends a new shelfMode and carries the RadioButton through the callback so the view can act
     * on that button when the change is refused.
     */
    public void factoryMachineupdate(Context context, String shelfMode, RadioButton mRadioButton){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("shelfMode",shelfMode);
        mHashMap.put("accessToken",SaveParamets.getToken(context));
        addSubscription(apiStores.factoryMachineupdate(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // On success the requested shelfMode, not any reply field, is reported to the
                    // view.
                    mvpView.putAwaySucceed(shelfMode);
                }else {
                    mvpView.putawayFail(model.getMsg(),mRadioButton);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.putawayFail("",mRadioButton);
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
     * Fetches receipt data for an order and passes the ReceiptBean data to loadReceipt, or the
     * message to loadFail.
     */
    public void printReceipt(Context context, String orderId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("orderId",orderId);
        mHashMap.put("accessToken",SaveParamets.getToken(context));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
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

    /**
     * clothesName and clothesCode are not sent to the server. They are captured and handed back
     * with the operation records so the view can label them.
     */
    public void requestSingleClothingOperateRecord(Context mContext, String proId, final String clothesName, final String clothesCode) {
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("proId",proId);
        mHashMap.put("accessToken",SaveParamets.getToken(mContext));
        addSubscription(apiStores.singleClothingOperateRecord(Constant.createParameter(mHashMap)), new ApiCallback<ClothesOperateStatusBean>() {
            @Override
            public void onSuccess(ClothesOperateStatusBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveClothesOperateData(model.getData(),clothesName,clothesCode);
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
