/*
 * Loads store information, looks up a customer's orders by store and search text, and queries an
 * RFID card secret, passing each reply to SelectStoresView. Each request sends the stored
 * accessToken through Constant.createParameter and addSubscription. A reply with httpCode 200
 * leads to a success method, any other code leads to responseFail, and onFinish hides the loading
 * indicator.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.ReadBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.SelectStoresView;

import java.util.HashMap;

public class SelectStoresPresenter extends BasePresenter<SelectStoresView>{
	public SelectStoresPresenter(SelectStoresView view){
		super.attachView(view);
	}
	/**获取门店信息**/
	public void receiveStoreInfo(){
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.queryStoresInfo(Constant.createParameter(mHashMap)), new ApiCallback<StoreInfoBean>() {
			@Override
			public void onSuccess(StoreInfoBean model) {
				if(model.getHttpCode() == 200){
					mvpView.responseStoreInfoSuccess(model.getData());
				}else{
					mvpView.responseFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**获取用户订单信息**/
	public void requestUserOrdersInfo(String StoreId,final String searchText){
		// searchText is final so the callback can hand it back to responseUserInfoSuccess together
		// with the full model. It is also sent to the server under the key field.
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		mHashMap.put("storeId", StoreId);
		mHashMap.put("key", searchText);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.queryPlaceOrder(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean>() {
			@Override
			public void onSuccess(UserInfoBean model) {
				if(model.getHttpCode() == 200){
					mvpView.responseUserInfoSuccess(model,searchText);
				}else{
					mvpView.responseFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**RFID卡查询**/
	public void rfidSecret(final String rfidSecret){
		// Building the map, showLoading and starting the request are all posted through
		// ThreadUtils.runOnUiThread, so none of them run directly on the caller's thread.
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mvpView.showLoading();
				HashMap<String,String> mHashMap = new HashMap<String, String>();
				mHashMap.put("rfidSecret", rfidSecret);
				mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
				addSubscription(apiStores.rfidSecret(Constant.createParameter(mHashMap)), new ApiCallback<ReadBean>() {
					@Override
					public void onSuccess(ReadBean model) {
						if(model.getHttpCode() == 200){
							// The whole ReadBean is handed to the view, not just its getData(),
							// unlike the store-info request above.
							mvpView.responseRfrdSuccess(model);
						}else{
							mvpView.responseFail(model.getMsg());
						}
					}
					@Override
					public void onNoNewWork() {}
					@Override
					public void onFinish() {
						mvpView.hideLoading();
						}
				});
			}
			});
	}

}
