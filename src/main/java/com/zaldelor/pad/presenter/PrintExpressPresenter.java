/*
 * Presenter for the express-printing screen. It loads a user's addresses, changes how an order is
 * sent, looks up order information by a scanned code, assigns an express shipment and prints its
 * label. Every request takes its token from Utils.getContext() rather than a caller's Context, is
 * wrapped by Constant.createParameter and runs through addSubscription. Failures reported to the
 * view go through requestFailure. expressDetail differs from the rest: its success result goes to
 * PrinterHelper instead of the view.
 */
package com.zaldelor.pad.presenter;

import android.text.TextUtils;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.bean.PrintExpressBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.printer.PrinterHelper;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.PrintExpressView;

import java.util.ArrayList;
import java.util.HashMap;

public class PrintExpressPresenter extends BasePresenter<PrintExpressView> {

    public PrintExpressPresenter(PrintExpressView mView) {
        super.attachView(mView);
    }

    /**
     * Same address lookup as in the order placement presenter, except that a non-200 reply goes to
     * requestFailure.
     */
    public void getAddressRequest(String userId){
        mvpView.showLoading();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("userId",userId);
        mHashMap.put("accessToken",SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userAddress(Constant.createParameter(mHashMap)),new ApiCallback<AddressList>() {
            @Override
            public void onSuccess(AddressList model) {
                if (model.getHttpCode() == 200) {
                    ArrayList<AddressList> mAddressList = ((ArrayList<AddressList>)model.getData());
                    mvpView.addressDataSucceed(mAddressList);
                }else{
                    mvpView.requestFailure(model.getMsg());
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
     * sendModel is sent as the string field sendMode, and addressId is added only when sendModel
     * equals 2. For sendModel 1 the map holds id, sendMode "1" and the token, and any addressId
     * passed in is ignored.
     */
    public void updateSendAddress(String orderId, int sendModel, String addressId) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("id", orderId);
        mHashMap.put("sendMode", sendModel + "");
        if (sendModel == 2) {
            mHashMap.put("addressId", addressId);
        }
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateSendAddress(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.updateSendAddressSuccess();
                } else {
                    mvpView.requestFailure(model.getMsg());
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
     * Looks up an order by the scanned code and passes its OrderInformationBean data to
     * requestSuccess.
     */
    public void onRequestOrderInformation(String strCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryOrderInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInformationBean>() {
            @Override
            public void onSuccess(OrderInformationBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.requestSuccess(model.getData());
                } else {
                    mvpView.requestFailure(model.getMsg());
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
     * Asks the server to assign an express shipment with the parcel count and weight as strings
     * and type fixed to "SF". On 200 the reply data's toString() is passed to the view.
     */
    public void expressInfoAssignSend(String orderId, String parcelCnt, String weight) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("parcelCnt", parcelCnt);
        mHashMap.put("weight", weight);
        mHashMap.put("type", "SF");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.expressInfoAssignSend(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.expressInfoAssignSendSuccess(model.getData().toString());
                } else {
                    mvpView.requestFailure(model.getMsg());
                    // onFinish below is empty, so this failure branch is the only place this
                    // method hides the loading indicator; on a 200 reply nothing in this method
                    // hides it.
                    mvpView.hideLoading();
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

    /**
     * Fetches label data by express number when one is given, otherwise by order number. parcelCnt
     * and weight are not sent; they are captured for printing.
     */
    public void expressDetail(final int parcelCnt, final String weight, String expressNo, String orderNo) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // Key and value come from the same test. A null or empty expressNo sends orderNo with the
        // orderNo value, while expressNo "X1" sends expressNo "X1" and no orderNo.
        mHashMap.put(TextUtils.isEmpty(expressNo) ? "orderNo" : "expressNo", TextUtils.isEmpty(expressNo) ? orderNo : expressNo);
        addSubscription(apiStores.expressDetail(Constant.createParameter(mHashMap)), new ApiCallback<PrintExpressBean>() {
            @Override
            public void onSuccess(PrintExpressBean model) {
                if (model.getHttpCode() == 200) {
                    // On 200 the label is printed through the PrinterHelper instance with the
                    // captured parcel count and weight, and no view method is called. A non-200
                    // reply only leads to hideLoading in onFinish.
                    PrinterHelper mPrinterHelper = PrinterHelper.getInstance();
                    mPrinterHelper.printShunFengTsc244(parcelCnt, weight, model.getData());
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
