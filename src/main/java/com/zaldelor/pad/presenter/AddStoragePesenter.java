/*
 * Sends stock-in requests for the AddStorageView screen and reports the server's message back to
 * it. Each public method shows the view's loading state, wraps the caller's map with
 * Constant.createParameter and subscribes through the base presenter. One endpoint finishes a
 * stock-in and the other updates it. Both treat httpCode 200 as success and route any other code
 * to loadFail.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.view.AddStorageView;

import java.util.HashMap;

public class AddStoragePesenter extends BasePresenter<AddStorageView> {
    public AddStoragePesenter(AddStorageView view) {
        attachView(view);
    }

    /**
     * Unlike the other presenters, this one adds no accessToken, so whatever the caller's map
     * holds is exactly what gets sent. The same holds for stockInUpdate below.
     */
    public void finishstockIn(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.copestockIn(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getMsg());
                } else
                    mvpView.loadFail(model.getMsg());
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

    public void stockInUpdate(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.stockInUpdate(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getMsg());
                } else
                    mvpView.loadFail(model.getMsg());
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
