/*
 * Serves the order-information screen: looking up an order from a scanned code, fetching receipt
 * data for printing, and fetching the operation history of one garment. Each method shows the
 * loading indicator, builds a parameter map with the stored access token, and registers the
 * request through addSubscription. The callback forwards data on httpCode 200 and sends the server
 * message to requestFailure otherwise. onFinish hides the indicator in every method, so each
 * showLoading is matched by one hideLoading.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.OrderInformationView;

import java.util.HashMap;

public class OrderInformationPresenter extends BasePresenter<OrderInformationView> {

    public OrderInformationPresenter(OrderInformationView view) {
        // super.attachView is the same attachView the other presenters call. It binds the view
        // used through mvpView in the callbacks.
        super.attachView(view);
    }

    /**
     * 根据扫码内容获取订单信息
     */
    public void onRequestOrderInformation(String strCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The raw scan text goes to the server under "scanCode". Deciding which order it
        // identifies is left to the server.
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryOrderInfo(Constant.createParameter(mHashMap)),
                new ApiCallback<OrderInformationBean>() {
                    @Override
                    public void onSuccess(OrderInformationBean model) {
                        if (model.getHttpCode() == 200) {
                            // On 200 the order data goes to requestSuccess. All three requests in
                            // this class share requestFailure for non-200 replies.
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
     * 取单打印
     */
    public void printReceipt(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only orderId and the token are sent. The reply carries the receipt content, and the view
        // performs the printing.
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)),
                new ApiCallback<ReceiptBean>() {
                    @Override
                    public void onSuccess(ReceiptBean model) {
                        if (model.getHttpCode() == 200) {
                            // Receipt data has its own view callback, loadReceiptData, rather than
                            // requestSuccess, so the screen can tell a print reply from an order
                            // lookup.
                            mvpView.loadReceiptData(model.getData());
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
     * 单衣操作记录
     */
    public void requestSingleClothingOperateRecord(Context context, String proId, String clothesName, String clothesCode) {
        // clothesName and clothesCode are not sent to the server. They are held by the callback
        // closure and handed back with the result.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("proId", proId);
        // The token is read through the passed Context here, not through Utils.getContext() as in
        // the other two methods.
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.singleClothingOperateRecord(Constant.createParameter(mHashMap)),
                new ApiCallback<ClothesOperateStatusBean>() {
                    @Override
                    public void onSuccess(ClothesOperateStatusBean model) {
                        if (model.getHttpCode() == 200) {
                            // The garment's name and code are returned with the records, so the
                            // view can label the history without looking them up again. For
                            // example, proId alone fetches the records, while the name and code
                            // given by the caller are attached on display.
                            mvpView.receiveClothesOperateData(model.getData(), clothesName, clothesCode);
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
}
