/*
 * Supports the payment screen: reading a user's balance, listing and applying coupons for an
 * order, and paying either from balance or through confirmPay. Each request adds the stored
 * accessToken and shows loading, hiding it in onFinish. The query and coupon methods report to
 * GatheringView, but the two payment methods do not. For those, a 200 reply is broadcast as a
 * PAY_SUCCEED PayEvent with no data, and any other reply's message is passed to T.show instead of
 * the view.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.GatheringView;

import java.util.HashMap;

public class GatheringPesenter extends BasePresenter<GatheringView> {

    public GatheringPesenter(GatheringView view) {
        attachView(view);
    }

    /**
     * The user's id goes under the generic id key. On a 200 reply, the balance data object is
     * handed to useBalanceData; otherwise the server message goes to loadFail.
     */
    public void userExtbalance(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userExtbalance(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.useBalanceData(model.getData());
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
     * 查询订单的优惠券列表
     *
     * @param orderId
     */
    public void couponList(String orderId) {
        // Only the order id and the token are sent. On a 200 reply, the reply's data is passed to
        // loadCouponList as it is.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.couponList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadCouponList(model.getData());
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
     * The chosen coupon's id is sent as relId. On success, the view gets back the same Coupons
     * object the caller passed in, not anything from the reply, so it learns which coupon was
     * applied.
     */
    public void userCouponInfo(String orderId, Coupons mCoupons) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("relId", mCoupons.getId());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userCouponInfo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.userCouponSucceed(mCoupons);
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
     * cpnRelId is added only when it is non-empty, so paying without a coupon sends just orderId
     * plus the token. The map is logged before accessToken is put in, so the token does not appear
     * in that log line.
     */
    public void balancePay(String orderId,String cpnRelId) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        if (!CheckUtils.isEmpty(cpnRelId))
            mHashMap.put("cpnRelId", cpnRelId);
        L.i("balancePay="+mHashMap.toString());
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.balancePay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else
                    T.show(model.getMsg());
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
     * Builds the same map as balancePay plus a fixed groupCardType value of "41", and does no
     * logging. On success it posts the same PayEvent message that balancePay posts.
     */
    public void confirmPay(String orderId,String cpnRelId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        if (!CheckUtils.isEmpty(cpnRelId))
            mHashMap.put("cpnRelId", cpnRelId);
        mHashMap.put("groupCardType", "41");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.confirmPay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else
                    T.show(model.getMsg());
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
