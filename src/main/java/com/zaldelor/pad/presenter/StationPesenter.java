/*
 * Loads the list of stations and changes the station kind for products, reporting results to
 * StationView. Both requests send the stored accessToken through Constant.createParameter and
 * addSubscription.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.bean.StrBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.StationView;

import java.util.HashMap;
import java.util.List;

public class StationPesenter extends BasePresenter<StationView>{
	public StationPesenter(StationView view){
		super.attachView(view);
	}
	/**工位列表**/
	public void stationTypesRequest(){
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		// Unlike the other requests here, this one shows no loading indicator and gives non-200
		// messages to T.show instead of the view. It reports onNoNewWork through showNoNetwork and
		// ends with refreshFinish.
		addSubscription(apiStores.stationTypes(Constant.createParameter(mHashMap)), new ApiCallback<StationBean>() {
			@Override
			public void onSuccess(StationBean model) {
				if(model.getHttpCode() == 200){
					List<StationBean> mAddressList = model.getData();
					mvpView.loadStationSuccess(mAddressList);
				}else{
					T.show(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {
				mvpView.showNoNetwork();	
			}
			@Override
			public void onFinish() {
				mvpView.refreshFinish();
			}
		});
	}
	/**批量修改商品工位**/
	public void changeOperType(int val,final int pos){
		mvpView.showLoading();
		HashMap mHashMap = new HashMap();
		// val is sent as text under kindId, for example 4 becomes "4". pos is passed back only on
		// success, to changeOperTypeSucceed.
		mHashMap.put("kindId", ""+val);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.changeOperType(Constant.createParameter(mHashMap)), new ApiCallback<StrBean>() {
			@Override
			public void onSuccess(StrBean model) {
				if(model.getHttpCode() == 200){
					mvpView.changeOperTypeSucceed(pos);
				}else{
					mvpView.loadFail(model.getMsg());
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
}
