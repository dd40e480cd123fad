/*
 * Handles the photo steps of the camera screen: getting an upload token, registering uploaded
 * images against an order product, and deleting photos. Each request carries the stored
 * accessToken and reports its result to CameraView. deleteRelImg first decides locally whether a
 * server call is needed at all, because a photo whose path doesn't start with http is removed from
 * the view directly.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.CameraTokenBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.CameraView;

import java.util.HashMap;

public class CameraPesenter extends BasePresenter<CameraView> {
    public CameraPesenter(CameraView view) {
        attachView(view);
    }

    /**
     * On a 200 reply, the token string nested in the reply's data is handed to loadQiLitoken.
     * hideLoading is called both here in onSuccess and again in onFinish.
     */
    public void qiniutoken() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.qiniutoken(Constant.createParameter(mHashMap)), new ApiCallback<CameraTokenBean>() {
            @Override
            public void onSuccess(CameraTokenBean model) {
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.loadQiLitoken(model.getData().getToken());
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

    /**
     * compressImg is sent as-is under the imgs key, together with the order product id. On success
     * the view gets only a bare addphotoSucceed signal, with no data from the reply.
     */
    public void addphotoOrder(String orderProId,String compressImg) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("imgs", compressImg);
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.addroductRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.addphotoSucceed();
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
    private boolean isloaderr;

    public void deleteRelImg(ProductRelImgBean item) {
        mvpView.showLoading();
        // The check looks only at the first four characters of cameraImg. A non-empty path such as
        // /storage/a.jpg counts as a local file and is removed from the view without a request. A
        // path starting with http, or an empty one, goes to the server and is deleted by the
        // item's id, and the view drops it only after a 200 reply.
        if (!CheckUtils.isEmpty(item.getCameraImg()) && !item.getCameraImg().substring(0, 4).equals("http")) {
            //本地未上传的图片，不用调用后台
            mvpView.deletePhoto(item);
            mvpView.hideLoading();
        } else {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("id", String.valueOf(item.getId()));
            mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
            addSubscription(apiStores.deleteRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
                @Override
                public void onSuccess(StringBean model) {
                    mvpView.hideLoading();
                    if (model.getHttpCode() == 200) {
                        mvpView.deletePhoto(item);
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

}
