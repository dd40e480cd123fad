/*
 * Drives factory intake: it looks up a batch, order or single item, lists its products, removes
 * products, confirms intake, runs a one-step completion check and saves the intake mode.
 * receiveFactory chooses the endpoint and the request key from the checked segment button, then
 * stamps the matching intake type, 1, 2 or 3, into the returned FactoryBatchInBean. The later
 * list, confirm and check calls take that type back. The value 2 selects the order endpoints and
 * the orderId key, and any other value selects the batch endpoints and inId. Replies with httpCode
 * 200 reach a success view method, and other replies send their message to a fail method.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;
import android.widget.RadioButton;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.StartFactoryView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

import rx.Observable;

public class StartFactoryPesenter extends BasePresenter<StartFactoryView> {
	/**1.批次入厂  2.订单入厂 3.单件入厂**/
	private int enterType  = 0;
	public StartFactoryPesenter(StartFactoryView view){
		super.attachView(view);
	}
	/**获取批次信息**/
	public void receiveFactory(Context context, String keywords ,SegmentedGroup segmentedGroup){
		mvpView.showLoading();
		Observable<FactoryBatchInBean> mObservable = null;
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		// Each segment button sets enterType and sends the keywords under its own key to its own
		// endpoint: button1 sends batchCode, button2 sends keywords and button3 sends scanCode.
		// All three replies parse into FactoryBatchInBean.
		switch (segmentedGroup.getCheckedRadioButtonId()) {
		case R.id.radio_button1:
			enterType = 1;
			mHashMap.put("batchCode", keywords);
			mHashMap.put("accessToken", SaveParamets.getToken(context));
			mObservable =  apiStores.receiveFactory(Constant.createParameter(mHashMap));
			break;
		case R.id.radio_button2:
			enterType = 2;
			mHashMap.put("keywords", keywords);
			mHashMap.put("accessToken", SaveParamets.getToken(context));
			mObservable = apiStores.orderFactoryIn(Constant.createParameter(mHashMap));
			break;
		case R.id.radio_button3:
			enterType = 3;
			mHashMap.put("scanCode", keywords);
			mHashMap.put("accessToken", SaveParamets.getToken(context));
			mObservable = apiStores.prodetail(Constant.createParameter(mHashMap));
			break;
		}

		// enterType is a field that a second receiveFactory call would overwrite before this reply
		// arrives, so the callback reads a local copy instead of the field.
		final int requestEnterType = enterType;
		addSubscription(mObservable, new ApiCallback<FactoryBatchInBean>() {
			@Override
			public void onSuccess(FactoryBatchInBean model) {
				if(model.getHttpCode() == 200){
					// requestEnterType is captured when the request is sent, so it holds the value
					// for this call. Stamping it into the data lets the later list,
					// confirm and check calls choose their endpoint.
					model.getData().setEnterFactoryType(requestEnterType);
					mvpView.loadbatchSuccess(model.getData());
				}else{
					mvpView.loadbatchFile(model.getMsg());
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
	/**获取商品列表**/
	public void productBatchInlist(String batchInId, FactoryBatchInBean mFactoryBatchInBean ){
		Observable<ProductBatchInBean> mObservable;
		// The stamped type decides both the key and the endpoint. For example, a batch looked up
		// with button1 has type 1, so batchInId is sent as inId to orderProductBatchIn. An order
		// has type 2, so it is sent as orderId to orderProductRelList.
		int isFactoryOrder = mFactoryBatchInBean.getEnterFactoryType();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		mHashMap.put(isFactoryOrder == 2 ? "orderId" : "inId", batchInId);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		if(isFactoryOrder == 2)
			mObservable = apiStores.orderProductRelList(Constant.createParameter(mHashMap));
		else
			mObservable = apiStores.orderProductBatchIn(Constant.createParameter(mHashMap));
		addSubscription(mObservable, new ApiCallback<ProductBatchInBean>() {
					@Override
					public void onSuccess(ProductBatchInBean model) {
						if(model.getHttpCode() == 200){
							mvpView.loadbatchListSuccess(model.getData());
						}else{
							mvpView.loadFail(model.getMsg());
						}
					}
					@Override
					public void onNoNewWork() {}
					@Override
					public void onFinish() {
						// This request shows no loading indicator, and its end is reported through
						// refreshFinish rather than hideLoading.
						mvpView.refreshFinish();
					}
				});
	}
	/**删除商品**/
	public void loseFactory(Context context,String id,String inId){
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		// The product id goes under the plural key ids, alongside inId. On success the server's
		// message is passed to loseFactorySuccess.
		mHashMap.put("ids", id);
		mHashMap.put("inId", inId);
		mHashMap.put("accessToken", SaveParamets.getToken(context));
		addSubscription(apiStores.loseFactory(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
			@Override
			public void onSuccess(StringBean model) {
				if(model.getHttpCode() == 200){
					mvpView.loseFactorySuccess(model.getMsg());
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
	/**商品确认入库**/
	public void sureConfirmFactory(String id,int isOrder){
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		mHashMap.put("id", id);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		Observable<StringBean> observable;
		// Only the value 2 selects orderInconfirm. Every other value, including 1 and 3, uses
		// sureConfirmFactory, and the id is sent under id in both cases.
		if(isOrder == 2)
			observable = apiStores.orderInconfirm(Constant.createParameter(mHashMap));
		else
			observable = apiStores.sureConfirmFactory(Constant.createParameter(mHashMap));
		addSubscription(observable, new ApiCallback<StringBean>() {
			@Override
			public void onSuccess(StringBean model) {
				if(model.getHttpCode() == 200){
					mvpView.sureFactorySuccess();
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

	/**
	 * Saves the intake mode on the server and, only after httpCode 200, locally through
	 * SaveParamets.setOrderEnter. A non-200 reply and a request error both pass the given
	 * RadioButton back to updateInTypeFail, so the view receives the same button it supplied.
	 */
	public void updateInType(final int inType, final RadioButton mRadioButton){
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		// inType is sent as decimal text, for example 2 becomes "2".
		mHashMap.put("inType", String.valueOf(inType));
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.updateInType(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
			@Override
			public void onSuccess(StringBean model) {
				if(model.getHttpCode() == 200){
					SaveParamets.setOrderEnter(inType);
				}else{
					mvpView.updateInTypeFail(mRadioButton);
				}
			}
			@Override
			public void onError(Throwable e) {//请求接口失败
				// super.onError is called before the view is told, so the base callback's error
				// handling still takes place.
				super.onError(e);
				mvpView.updateInTypeFail(mRadioButton);
			}
			@Override
			public void onNoNewWork() {}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}

	/**一键检查完成**/
	public void allCompleteCheck(String id,int intEnterFactoryType){
		mvpView.showLoading();
		Observable<StringBean> observable;
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		// As in productBatchInlist, type 2 sends id as orderId to clothingInConfirm. Any other
		// type sends it as inId to enterFactoryCompleteCheck.
		mHashMap.put(intEnterFactoryType == 2 ? "orderId" : "inId", id);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		if( intEnterFactoryType == 2)//订单入厂
		observable = apiStores.clothingInConfirm(Constant.createParameter(mHashMap));
		else//批次入厂
		observable = apiStores.enterFactoryCompleteCheck(Constant.createParameter(mHashMap));
		addSubscription(observable, new ApiCallback<StringBean>() {
			@Override
			public void onSuccess(StringBean model) {
				if(model.getHttpCode() == 200){
				mvpView.checkAllFactory(model.getMsg());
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
