/*
 * Sends the re-check screen's server requests and routes each reply to RecheckView. Every method
 * builds a HashMap of form fields, usually holding the stored accessToken. It passes that map
 * through Constant.createParameter to an apiStores call and registers the call with
 * addSubscription. A reply whose httpCode is 200 goes to a success method of the view, and any
 * other code sends its message to a fail method. onFinish then hides the loading indicator.
 * projectData picks one of the four option-list requests from a list position.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.RecheckView;

import java.util.HashMap;

public class RecheckPesenter extends BasePresenter<RecheckView>{
	public RecheckPesenter(RecheckView view) {
		super.attachView(view);
	}
	/**更新商品信息**/
	public void orderProductUpdate(HashMap mHashMap,final int pos){
		// The caller builds the whole field map, including any token. pos is carried into both the
		// success and the fail callback, so the view receives the same position it passed in.
		mvpView.showLoading();
		addSubscription(apiStores.orderProductUpdate(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
			@Override
			public void onSuccess(StringBean model) {
				if(model.getHttpCode() == 200){
					mvpView.loadUpdataSucceed(pos);
				}else{
					mvpView.loadUpdataFail(model.getMsg(),pos);
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**
	 * Looks up a scanned code sent under the scanCode key. The token is read from the Context
	 * passed in, whereas every other method in this class reads it through Utils.getContext().
	 */
	public void stationScanCode(Context context, String batchCode){
		mvpView.showLoading();
		HashMap<String,String> mHashMap = new HashMap<String, String>();
		mHashMap.put("scanCode",batchCode);
		mHashMap.put("accessToken", SaveParamets.getToken(context));
		addSubscription(apiStores.stationScanCode(Constant.createParameter(mHashMap)), new ApiCallback<RecheckBean>() {
			@Override
			public void onSuccess(RecheckBean model) {
				if(model.getHttpCode() == 200){
					mvpView.loadStockReworkSucceed(model.getData());
				}else{
					mvpView.loadStockReworkFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**商品配件标注**/
	public void annexDescRequest(String productId){
		// The product id is sent under the businessId key. A non-200 reply shares the general
		// loadFail path with the option-list requests below, not a method of its own.
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("businessId", productId);
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.productAnnex(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
			@Override
			public void onSuccess(AddClothingItem model) {
				if(model.getHttpCode() == 200){
					mvpView.annexDescSucceed(model.getData());
				}else{
					mvpView.loadFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**大类型**/
	public void projectData(int pos){
		mvpView.showLoading();
		// Position 2 loads brands, 3 colours, 4 flaws and 5 effects. The chosen request's onFinish
		// hides the indicator shown just above, for example projectData(3) runs productColor,
		// whose onFinish calls hideLoading.
		switch (pos){
		case 2:
			productBrand();
			break;
		case 3:
			productColor();
			break;
		case 4:
			productFlaw();
			break;
		case 5:
			productEffect();
			break;
		}
	}
	/**品牌**/
	public void productBrand(){
		// This request and the colour, flaw and effect requests below send only the token. They
		// differ only in the apiStores call and in the view method that receives getData().
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.productBrand(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
			@Override
			public void onSuccess(AddClothingItem model) {
				if(model.getHttpCode() == 200){
					mvpView.loadBrandData(model.getData());
				}else{
					mvpView.loadFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**颜色**/
	public void productColor(){
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.productColor(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
			@Override
			public void onSuccess(AddClothingItem model) {
				if(model.getHttpCode() == 200){
					mvpView.loadColorData(model.getData());
				}else{
					mvpView.loadFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**瑕疵描述**/
	public void productFlaw(){
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.productFlaw(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
			@Override
			public void onSuccess(AddClothingItem model) {
				if(model.getHttpCode() == 200){
					mvpView.loadFlawData(model.getData());
				}else{
					mvpView.loadFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			@Override
			public void onFinish() {
				mvpView.hideLoading();
				}
		});
	}
	/**效果**/
	public void productEffect(){
		HashMap<String,String> mHashMap = new HashMap<>();
		mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
		addSubscription(apiStores.productEffect(Constant.createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
			@Override
			public void onSuccess(AddClothingItem model) {
				if(model.getHttpCode() == 200){
					// As with the other option lists, a non-200 reply goes to the shared loadFail,
					// not to an effect-specific method.
					mvpView.loadEffectData(model.getData());
				}else{
					mvpView.loadFail(model.getMsg());
				}
			}
			@Override
			public void onNoNewWork() {		}
			
			@Override
			public void onFinish() {
				mvpView.hideLoading();
			}
		});
	}
}
