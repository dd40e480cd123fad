/*
 * Handles login for the LoginView: fetching an app secret, logging in with an account and hashed
 * password, and logging in by card. Every method sends its parameter map through addSubscription
 * and reports to the view attached in the constructor. A 200 httpCode hands the reply data to a
 * success callback, and anything else goes to loadFailure with the server message. onFinish hides
 * the loading indicator in all three methods.
 */
package com.zaldelor.pad.presenter;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.bean.TokenBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CipherUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.loginView;

import java.util.HashMap;

public class LoginPesenter extends BasePresenter<loginView> {
    public LoginPesenter(loginView view) {
        // Binds the loginView that every callback here reports to through mvpView.
        attachView(view);
    }


    /**
     * 获取AppSecret
     */
    public void appSecretData() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The map is empty and no access token is added, since this call runs before login. It
        // goes through Constant.firstParameter instead of the createParameter used by the other
        // requests.
        addSubscription(apiStores.getToken(Constant.firstParameter(mHashMap)),
                new ApiCallback<TokenBean>() {
                    @Override
                    public void onSuccess(TokenBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            // Only the app secret field of the returned data is passed on. This
                            // assumes getData() is present whenever httpCode is 200.
                            mvpView.appSecretSucceed(model.getData().getAppSecret());
                        } else {
                            mvpView.loadFailure(model.getMsg());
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
     * 登录数据
     */
    public void loginRequest() {

        mvpView.showLoading();
        // The sign comes from SaveParamets storage, so it must have been saved before this call.
        // Otherwise the second hash is computed over a different input.
        String sign = SaveParamets.getsaveloginSign(Utils.getContext());
        // A raw HashMap is used here, unlike the typed maps elsewhere, so any value type would
        // compile.
        HashMap mHashMap = new HashMap();
        // The account is a fixed string, not a value entered on the screen.
        mHashMap.put("account", "station_user@demo");
        // 密码先做一次MD5，再拼接签名后做第二次MD5
        mHashMap.put("password", CipherUtils.md5(CipherUtils.md5("YOUR_PASSWORD") + sign));
        addSubscription(apiStores.login(Constant.createParameter(mHashMap)),
                new ApiCallback<AccountLoginBean>() {
                    @Override
                    public void onSuccess(AccountLoginBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            AccountLoginBean mitem = model.getData();
                            mvpView.loadloginSucceed(mitem);
                        } else {
                            mvpView.loadFailure(model.getMsg());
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
     * 刷卡登录
     */
    public void swipingCardlogin(String rfidSecret) {
        // The card secret is the only credential sent, with no access token or password hash.
        // Unlike the other two methods, this one does not call showLoading, though onFinish still
        // calls hideLoading.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("rfidSecret", rfidSecret);
        addSubscription(apiStores.swipingCardlogin(Constant.createParameter(mHashMap)),
                new ApiCallback<AccountLoginBean>() {
                    @Override
                    public void onSuccess(AccountLoginBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            AccountLoginBean mitem = model.getData();
                            // Card login reports through the same loadloginSucceed as account
                            // login. The view cannot tell which path produced the
                            // AccountLoginBean.
                            mvpView.loadloginSucceed(mitem);
                        } else {
                            mvpView.loadFailure(model.getMsg());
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

}
