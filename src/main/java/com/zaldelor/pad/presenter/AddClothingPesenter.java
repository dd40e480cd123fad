/*
 * Presenter for the add-clothing screen. It fetches option lists (projects, services, attachments,
 * colors, flaws, after-wash effects, brands and service surcharges) from the API and forwards them
 * to the attached AddClothingView. Every request passes the caller's map through
 * Constant.createParameter and subscribes with addSubscription. A reply with httpCode 200 counts
 * as success, and any other reply's message goes to loadFail; loading is hidden in onFinish.
 * projectData dispatches by the type constants. The color, flaw, effect and brand methods also
 * take an isSearch flag that routes results to getSearchDataSuccess instead of getProjectSuccess.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.view.AddClothingView;

import java.util.HashMap;

import rx.Observable;

/**
 * <p/>
  * 描述：添加衣物
 */
public class AddClothingPesenter extends BasePresenter<AddClothingView> {

    /**
     * 项目类型 -代表 项目
     */
    public static final int PROJECT = 0;

    /**
     * 服务
     */
    public static final int SERVICE = 2;

    /**
     * 附件
     */
    public static final int ANNEX = 3;
    /**
     * 颜色
     */
    public static final  int COLOR = 4;
    /**
     * 瑕疵
     */
    public static final  int FLAW = 5;
    /**
     * 洗后效果
     */
    public static final int AFTER_WASHING_EFFECT = 6;

    /**
     * 品牌
     */
    public static final int BRAND = 7;
    /**
     * 附加类型 -代表 加收、附加工艺、特殊工艺
     */
    public static final int ATTACH = 8;

    /**
     * Shared callback used only for the project request in projectData. One instance serves every
     * call, so it holds no per-request state and reads mvpView only when a reply arrives.
     */
    ApiCallback<AddClothingItem> mApiCallback = new ApiCallback<AddClothingItem>() {
        @Override
        public void onSuccess(AddClothingItem addClothingItem) {
            // A reply can arrive with a non-200 httpCode; that case is reported through loadFail
            // with the server message and is not treated as data.
            if (addClothingItem.getHttpCode() == 200) {
                mvpView.getProjectSuccess(addClothingItem.getData());
                return;
            }
            mvpView.loadFail(addClothingItem.getMsg());
        }

        @Override
        public void onNoNewWork() {

        }

        @Override
        public void onFinish() {
            mvpView.hideLoading();
        }
    };

    public AddClothingPesenter(AddClothingView mView) {
        // attachView binds mvpView, which every callback dereferences, so the presenter must be
        // built with a view.
        attachView(mView);
    }

    /**
     * 区分衣物相关数据
     *
     * @param mHashMap
     * @param pos
     */
    public void projectData(HashMap mHashMap, int pos) {
        // Shows loading once for all branches. The service and attachment methods it delegates to
        // do not show it themselves and rely on this call.
        mvpView.showLoading();
        Observable<AddClothingItem> observable;
        // pos is matched against the type constants: 0 is PROJECT, 2 is SERVICE and 3 is ANNEX.
        // COLOR, FLAW, AFTER_WASHING_EFFECT, BRAND, ATTACH and any other value send no request
        // from this switch. Colors, flaws, effects and brands are fetched by their own methods.
        switch (pos) {

            // 项目
            case 0:
                // The project lookup reuses the shared mApiCallback instead of creating a new
                // anonymous callback.
                observable = apiStores.project(Constant.createParameter(mHashMap));
                addSubscription(observable, mApiCallback);
                break;
            //服务
            case SERVICE:
                productService(mHashMap);
                break;
            //附件
            case ANNEX:
                productAnnex(mHashMap);
                break;
        }
    }

    /**
     * 洗后效果
     * @param mHashMap
     */
    public void productAfterWashingEffect(HashMap mHashMap ,final boolean isSearch) {
        // isSearch is final so the anonymous callback can capture it. False fills the main option
        // list, and true delivers the same data as a search result.
        mvpView.showLoading();
        addSubscription(apiStores.productEffect(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem addClothingItem) {
                if (addClothingItem.getHttpCode() == 200) {
                    if(!isSearch){
                        mvpView.getProjectSuccess(addClothingItem.getData());
                    }else{
                        mvpView.getSearchDataSuccess(addClothingItem.getData());
                    }
                    // The return skips loadFail, so each reply triggers exactly one success or
                    // failure view method.
                    return;
                }
                mvpView.loadFail(addClothingItem.getMsg());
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
     * 瑕疵
     * @param mHashMap
     */
    public void productFlaws(HashMap mHashMap ,final boolean isSearch) {
        // Same flow as productAfterWashingEffect, but against the flaw endpoint.
        mvpView.showLoading();
        addSubscription(apiStores.productFlaw(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem addClothingItem) {
                if (addClothingItem.getHttpCode() == 200) {
                    if(!isSearch){
                        mvpView.getProjectSuccess(addClothingItem.getData());
                    }else{
                        mvpView.getSearchDataSuccess(addClothingItem.getData());
                    }
                    return;
                }
                mvpView.loadFail(addClothingItem.getMsg());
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
     * 颜色
     * @param mHashMap
     */
    public void productColors(HashMap mHashMap ,final boolean isSearch) {
        // Same flow against the color endpoint; isSearch chooses the view method exactly as above.
        mvpView.showLoading();
        addSubscription(apiStores.productColor(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem addClothingItem) {
                if (addClothingItem.getHttpCode() == 200) {
                    if(!isSearch){
                        mvpView.getProjectSuccess(addClothingItem.getData());
                    }else{
                        mvpView.getSearchDataSuccess(addClothingItem.getData());
                    }
                    return;
                }
                mvpView.loadFail(addClothingItem.getMsg());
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
     * 品牌
     * @param mHashMap
     */
    public void productBrand(HashMap mHashMap ,final boolean isSearch) {
        // Same flow against the brand endpoint.
        mvpView.showLoading();
        addSubscription(apiStores.productBrand(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem addClothingItem) {
                if (addClothingItem.getHttpCode() == 200) {
                    if(!isSearch){
                        mvpView.getProjectSuccess(addClothingItem.getData());
                    }else{
                        mvpView.getSearchDataSuccess(addClothingItem.getData());
                    }
                    return;
                }
                mvpView.loadFail(addClothingItem.getMsg());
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
     * 获取服务
     */
    public void productService(HashMap mHashMap) {
        // There is no showLoading here. When called from projectData the indicator is already up
        // and onFinish hides it; a direct call leaves showing loading to the caller.
        addSubscription(apiStores.productService(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem clothingItem) {
                if (clothingItem.getHttpCode() == 200) {
                    mvpView.getProjectSuccess(clothingItem.getData());
                    return;
                }
                mvpView.loadFail(clothingItem.getMsg());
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
     * 获取附件
     */
    public void productAnnex(HashMap mHashMap) {
        // Same as productService, but for attachments; showing loading is again left to the
        // caller.
        addSubscription(apiStores.productAnnex(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem clothingItem) {
                if (clothingItem.getHttpCode() == 200) {
                    mvpView.getProjectSuccess(clothingItem.getData());
                    return;
                }
                mvpView.loadFail(clothingItem.getMsg());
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
     * 获取服务加收
     */
    public void productAddService(HashMap mHashMap) {
        // Follows productService: successful results always go to getProjectSuccess, there is no
        // search variant, and loading is not shown here.
        addSubscription(apiStores.productAddService(Constant
                .createParameter(mHashMap)), new ApiCallback<AddClothingItem>() {
            @Override
            public void onSuccess(AddClothingItem clothingItem) {
                if (clothingItem.getHttpCode() == 200) {
                    mvpView.getProjectSuccess(clothingItem.getData());
                    return;
                }
                mvpView.loadFail(clothingItem.getMsg());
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
