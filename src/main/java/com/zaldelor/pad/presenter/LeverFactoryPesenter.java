/*
 * Runs the factory-departure screen: loading outbound batch data by order ID or scanned code,
 * fetching detail for one entry, and then acting on batches. The actions are marking them lost,
 * confirming departure, checking out a whole order, printing and deleting. Every method builds a
 * parameter map that includes the stored access token and registers the request through
 * addSubscription. Its callback treats only httpCode 200 as success and routes every other code to
 * loadFail with the server message. Most methods show the loading indicator before sending and
 * hide it in onFinish, so each visible request is paired with exactly one hide.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.LeverFactoryView;

import java.util.HashMap;

public class LeverFactoryPesenter extends BasePresenter<LeverFactoryView> {

    public LeverFactoryPesenter(LeverFactoryView view) {
        // Binds the LeverFactoryView that all callbacks below report to through mvpView.
        attachView(view);
    }


    /**
     * 根据出库单ID获取出库数据
     */
    public void createBatchOut1(String outId, boolean isshowdialog) {
        // The dialog is optional, for example when this is called from a pull-to-refresh gesture.
        // onFinish still calls hideLoading either way, along with refreshFinish, so both the
        // dialog and any refresh spinner are cleared.
        if (isshowdialog){
            mvpView.showLoading();
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("outId",outId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.createBatchOut1(Constant.createParameter(mHashMap)),
                new ApiCallback<ProductBatchInBean>() {
                    @Override
                    public void onSuccess(ProductBatchInBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            // An empty string is passed as the code because this lookup is by
                            // outId, not by a scan. The view receives the same callback as
                            // createBatchOut, and the second argument is what distinguishes the
                            // two.
                            mvpView.loadbatchListSuccess(model.getData(), "");
                        } else {
                            mvpView.loadFail(model.getMsg());
                        }
                    }

                    @Override
                    public void onNoNewWork() {

                    }

                    @Override
                    public void onFinish() {
                        // refreshFinish runs before hideLoading on every finish, so a refresh
                        // gesture is ended whether or not the reply was 200.
                        mvpView.refreshFinish();
                        mvpView.hideLoading();
                    }
                });
    }




    /**
     * 根据扫码获取出库数据
     */
    public void createBatchOut(String batchCode, boolean isshowdialog) {
        if (isshowdialog){
            mvpView.showLoading();
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", batchCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        L.i("scanCode");
        addSubscription(apiStores.createBatchOut(Constant.createParameter(mHashMap)),
                new ApiCallback<ProductBatchInBean>() {
                    @Override
                    public void onSuccess(ProductBatchInBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            // The scanned code is passed back with the data, so the view knows
                            // which scan produced this batch list.
                            mvpView.loadbatchListSuccess(model.getData(), batchCode);
                        } else {
                            mvpView.loadFail(model.getMsg());
                        }
                    }

                    @Override
                    public void onNoNewWork() {

                    }

                    @Override
                    public void onFinish() {
                        mvpView.refreshFinish();
                        mvpView.hideLoading();
                    }
                });
    }


    /**
     * 根据ID获取左边详情数据
     */
    public void detailleft1(String id) {
        // This ID-based detail lookup shows no loading indicator, and its onFinish is empty, so it
        // never touches the dialog. Both outcomes go to the same loadDetailleftData and loadFail
        // callbacks as the code-based detailleft.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.detailleft1(Constant.createParameter(mHashMap)),
                new ApiCallback<FactoryBatchInBean>() {
                    @Override
                    public void onSuccess(FactoryBatchInBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            mvpView.loadDetailleftData(model.getData());
                        } else {
                            mvpView.loadFail(model.getMsg());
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
     * 根据编码获取左边详情数据
     */
    public void detailleft(String detailByCode) {
        // This variant, keyed by code, shows the indicator and hides it in onFinish. The "code"
        // key replaces the "id" key used by detailleft1.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("code", detailByCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.detailleft(Constant.createParameter(mHashMap)),
                new ApiCallback<FactoryBatchInBean>() {
                    @Override
                    public void onSuccess(FactoryBatchInBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            mvpView.loadDetailleftData(model.getData());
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
     * 有批次单据-取消丢失
     */
    public void loseLeaveFactory(String ids, String outId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // ids is sent as one string alongside the outId it belongs to. The server message is
        // passed to loseFactorySuccess on a 200, so the view can display the server's own wording.
        mHashMap.put("ids", ids);
        mHashMap.put("outId", outId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.loseLeaveFactory(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            mvpView.loseFactorySuccess(model.getMsg());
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
     * 有批次单据-确认离厂
     */
    public void sureLeaveFactory(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        // The token is read through the caller's Context here, rather than through
        // Utils.getContext() as most other methods do.
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.leaveComplete(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            // No payload is forwarded on success. The view is only told that
                            // departure for this id has been confirmed.
                            mvpView.sureFactorySuccess();//确认完成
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
     * 全部洗涤分拣装包完成 统一出库
     */
    public void checkAllConfirmProFactory(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The parameter is named id but is sent under the "outId" key, so callers must pass the
        // outbound order ID, not a batch ID.
        mHashMap.put("outId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.checkAllConfirmProFactory(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            mvpView.checkAllFactory(model.getMsg());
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
     * 打印单个批次单
     */
    public void printbatchOut(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.printbatchOut(Constant.createParameter(mHashMap)),
                new ApiCallback<PrintAloneBean>() {
                    @Override
                    public void onSuccess(PrintAloneBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            // The print data from the reply body goes to the view. Printing itself
                            // is left to the view.
                            mvpView.loadPrintbatchOutSuccess(model.getData());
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
     * 删除批次单
     */
    public void deleteBatch(String ids) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // ids is sent as one string, so removing several batches in one request depends on the
        // caller's formatting. deleteSucceed carries no data, and the view must reload to see the
        // change.
        mHashMap.put("ids", ids);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.deleteBatch(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {//请求成功返回
                            mvpView.deleteSucceed();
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

}
