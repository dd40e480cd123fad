/*
 * Sends user-account requests for the user info screen (coupons, profile edits, loss report, tags
 * and card binding) and reports each outcome to the attached UserInfoView. Each public method
 * builds a string map that always carries an accessToken read from SaveParamets. It wraps that map
 * with Constant.createParameter, passes the resulting call to addSubscription with an ApiCallback,
 * and that callback sends an httpCode of 200 to a success method on the view and any other code to
 * a failure method with the server message. The constructor must attach the view first, because
 * every callback dereferences mvpView.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.ChooseTag;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.ThreadUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.UserInfoView;

import java.util.HashMap;

/**
 * Extending BasePresenter typed on UserInfoView gives this class mvpView, apiStores and
 * addSubscription, which every request below relies on.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        // Attaching here makes mvpView non-null before any request method can run; the callbacks
        // would fail without it.
        super.attachView(view);
    }

    /**
     * 优惠券列表
     */
    public void requestCouponInfoList(String userId) {
        // Paired with hideLoading in onFinish, so the indicator is cleared both when the body
        // reports success and when it reports an error.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        // The token is read at call time, so a token saved after this presenter was created is
        // still the one sent.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // createParameter turns the map into the argument the API call expects, and
        // addSubscription registers the call with this presenter.
        addSubscription(apiStores.couponInfoList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                // This is the status code inside the response body, not the transport status; any
                // other value, for example 401, goes to loadFail with the server's message.
                if (model.getHttpCode()== 200){
                    mvpView.receiveCouponsData(model.getData());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            // No view method is called here, so this case shows the user nothing beyond whatever
            // onFinish does.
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
     * 修改用户名字
     */
    public void updateName(Context context, String id, final String name) {

        // The token comes from the passed context rather than Utils.getContext; name is final
        // because the callback captures it.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("name", name);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateName(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                // A successful rename calls nothing on the view; only a rejection is reported,
                // together with the name that was sent.
                if (model.getHttpCode() == 200) {

                } else {
                    mvpView.updateNameFail(model.getMsg(), name);
                }
            }

            @Override
            public void onNoNewWork() {

            }

            // No loading indicator was shown for this request, so there is nothing to hide.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 挂失
     *
     * @param userId
     */
    public void cancel(String userId) {
        // The account is identified here by the "userId" key, the same key the coupon and tag-list
        // requests use.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.cancel(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // On success the view receives a fixed message string rather than any data
                    // from the response.
                    mvpView.lossSucceed("已作废");
                } else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 修改电话
     */
    public void updatePhone(Context context, String id, final String phone) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("id", id);
        mHashMap.put("phone", phone);
        mHashMap.put("accessToken", SaveParamets.getToken(context));

    }

    /**
     * 用户信息详情
     *
     * @param useid
     */
    public void userInfoData(String useid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // This endpoint takes the user under "id", not "userId", so the key must match each
        // endpoint and cannot be shared across methods.
        mHashMap.put("id", useid);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // The response is parsed as UserInfoBean.UserBean, and only its getData payload reaches
        // userInfoSucceed.
        addSubscription(apiStores.userInfoDetail(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoBean.UserBean>() {
            @Override
            public void onSuccess(UserInfoBean.UserBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.userInfoSucceed(model.getData());

                } else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 修改性别
     */
    public void updateSex(Context context, String id, final String sex, final String sexname) {
        // sex is the value sent to the server, while sexname is only returned to the view when the
        // update is rejected.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("sex", sex);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateSex(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {

                } else {
                    // Passing sexname back gives the view the label of the rejected choice
                    // alongside the server message.
                    mvpView.updateSexFail(model.getMsg(), sexname);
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
     * 修改出生日期
     */
    public void updateBirthday(Context context, String id, String birthday, final String strbirthday) {
        // birthday is the value the server receives, and strbirthday is the display form returned
        // only on failure.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("birthday", birthday);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.updateBirthday(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                } else {
                    // As with the name and sex updates, a success calls nothing on the view; only
                    // this branch reports back.
                    mvpView.updateBirthdayFail(model.getMsg(), strbirthday);
                }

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
     * 优惠券列表
     */
    public void couponInfoList(String userId) {
        // This method sends the same request and uses the same callbacks as requestCouponInfoList,
        // so both end in receiveCouponsData or loadFail.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.couponInfoList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>() {
            @Override
            public void onSuccess(Coupons model) {
                if (model.getHttpCode()== 200){
                    mvpView.receiveCouponsData(model.getData());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 获取用户标签
     */
    public void userTagList(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        // The ChooseTag response is unwrapped twice, through getData and then getList, before it
        // reaches the view.
        addSubscription(apiStores.userTagList(Constant.createParameter(mHashMap)), new ApiCallback<ChooseTag>() {
            @Override
            public void onSuccess(ChooseTag model) {
                if (model.getHttpCode()== 200){
                    // The user's own tags go to loadUserTagData, while the full tag set from
                    // userTagAllList goes to loadAllTagData, even though both arrive as ChooseTag.
                    mvpView.loadUserTagData(model.getData().getList());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 修改标签
     */
    public void updateTag(String userId, String Tags) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The user id goes under "id" here. tags is sent as one string exactly as the caller built
        // it, so its separator format is decided by the caller.
        mHashMap.put("id", userId);
        mHashMap.put("tags", Tags);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        addSubscription(apiStores.updateTag(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()== 200){
                    // Success carries no data; the view is expected to refresh or close on its
                    // own.
                    mvpView.updateTagSucceed();
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 标签解绑
     */
    public void unbindCard(String userId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Unbinding needs only the user id and token; no card number is sent.
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.unbindCard(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()== 200){
                    // A fixed message is passed to the view, as with the loss report.
                    mvpView.unbindCardSucceed("已解绑");
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * Binds a card using its rfidNo plus a checkCode. rfidNo is final so the success branch can
     * report the exact number that was submitted.
     */
    public void codeBinding(String userId, final String rfidNo, String checkCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("rfidNo", rfidNo);
        mHashMap.put("checkCode", checkCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.codeBinding(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()== 200){
                    // The card number shown on success is the one sent, whereas updateCard reports
                    // the value returned by the server.
                    mvpView.updateCardSucceed("绑卡成功", rfidNo);
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 获取所有标签
     */
    public void userTagAllList() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // This request carries only the token, so the result does not depend on any user.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.userTagAllList(Constant.createParameter(mHashMap)), new ApiCallback<ChooseTag>() {
            @Override
            public void onSuccess(ChooseTag model) {
                if (model.getHttpCode()== 200){
                    mvpView.loadAllTagData(model.getData().getList());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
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
     * 绑卡
     */
    public void updateCard(final String userId, final String rfidSecret) {

        // All the work is posted to the UI thread, so callers may invoke this method from another
        // thread; showLoading touches views and must run there. userId and rfidSecret are final so
        // the Runnable can capture them.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvpView.showLoading();
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("userId", userId);
                mHashMap.put("rfidSecret", rfidSecret);
                // The map is built inside the Runnable, so the token is read when the posted task
                // runs, not when updateCard is called.
                mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

                addSubscription(apiStores.updateCard(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode()== 200){
                            // The server's data string is passed as the bound card value, so the
                            // view shows what the server resolved from rfidSecret, not the secret
                            // itself.
                            mvpView.updateCardSucceed("绑卡成功", model.getData());
                        }else {
                            mvpView.loadFail(model.getMsg());
                        }
                    }

                    @Override
                    public void onNoNewWork() {
                    }

                    @Override
                    public void onFinish() {
                        // This callback runs for the request started inside the Runnable and
                        // clears the indicator shown just before that request.
                        mvpView.hideLoading();
                    }
                });
            }
        });
    }
}
