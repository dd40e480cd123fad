/*
 * Looks up garment data for ClothingInformationView: a garment by its scanned code, the receipt
 * for an order, and the care-operation history of a single garment. Every request adds the stored
 * accessToken, shows loading first and leaves hideLoading to onFinish. A 200 httpCode passes the
 * reply's data to a view method specific to that request. Any other code goes to the shared
 * requestFailure with the server message.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ClothingInformationBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.ClothingInformationView;

import java.util.HashMap;

public class ClothingInformationPresenter extends BasePresenter<ClothingInformationView> {

    public ClothingInformationPresenter(ClothingInformationView clothingInformationView) {
        super.attachView(clothingInformationView);
    }

    /**
     * 查询衣服信息
     *
     * @param strCode 衣服code码
     */
    public void requestClothingInformation(String strCode) {
        // The scanned code is sent under the scanCode key. The token is read through the
        // application-wide context from Utils, whereas the other two methods use the context the
        // caller passes in.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryClothingInfo(Constant.createParameter(mHashMap)), new ApiCallback<ClothingInformationBean>() {
            @Override
            public void onSuccess(ClothingInformationBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.requestSuccess(model.getData());
                } else
                    mvpView.requestFailure(model.getMsg());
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
     * Fetches receipt data by order id, and loadReceiptData receives the data object from the
     * reply. A failure uses the same requestFailure path as the garment lookup, so the view cannot
     * tell from the callback which request failed.
     */
    public void printReceipt(Context mContext, String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceiptData(model.getData());
                } else
                    mvpView.requestFailure(model.getMsg());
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
     * 查询单件衣服洗护记录
     *
     * @param mContext     上下文
     * @param proId        //单件衣服Id
     */
    public void requestSingleClothingOperateRecord(Context mContext, String proId, String clothesName, String clothesCode) {
        // clothesName and clothesCode are not sent to the server. The callback captures them and
        // hands them back together with the returned records, so the view receives the history
        // already paired with the garment it belongs to.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("proId", proId);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.singleClothingOperateRecord(Constant.createParameter(mHashMap)), new ApiCallback<ClothesOperateStatusBean>() {
            @Override
            public void onSuccess(ClothesOperateStatusBean model) {
                if (model.getHttpCode() == 200) {
                    (mvpView).receiveClothesOperateData(model.getData(), clothesName, clothesCode);
                } else
                    mvpView.requestFailure(model.getMsg());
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
