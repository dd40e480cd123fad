/*
 * Drives the home screen's two server calls, loading the station list and logging out. Each method
 * puts the stored access token into a parameter map, passes it through Constant.createParameter,
 * and registers the request with addSubscription. Each reply is reported to the HomeView attached
 * in the constructor through mvpView.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.HomeView;

import java.util.HashMap;
import java.util.List;

public class HomePesenter extends BasePresenter<HomeView> {

    public HomePesenter(HomeView view) {
        // Binds the screen that every callback in this class reports to through mvpView.
        attachView(view);
    }

    /**
     * 获取站点列表
     */
    public void stationTypesRequest() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.stationTypes(Constant.createParameter(mHashMap)),
                new ApiCallback<StationBean>() {
                    @Override
                    public void onSuccess(StationBean model) {
                        // Success is decided by the httpCode in the reply body, not by the
                        // transport. Only 200 hands the list to the view. Any other code shows the
                        // server message as a toast, and loadStationSuccess is not called.
                        if (model.getHttpCode() == 200) {
                            List<StationBean> mAddressList = model.getData();
                            mvpView.loadStationSuccess(mAddressList);
                        }else {
                            T.show(model.getMsg());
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
     * 退出登录
     */
    public void quitout() {
        // The loading indicator shown here is hidden in onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.logout(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        // A non-200 reply only shows the server message. It does not block the
                        // logout flow, because quitoutSuccess is called from onFinish and not from
                        // this branch.
                        if (model.getHttpCode() != 200) {
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onNoNewWork() {

                    }

                    @Override
                    public void onFinish() {
                        // The indicator is hidden before the view is told logout is done. This
                        // runs whatever httpCode onSuccess saw, so the screen proceeds to its
                        // logged-out state even after a rejected logout.
                        mvpView.hideLoading();
                        mvpView.quitoutSuccess();
                    }
                });
    }
}
