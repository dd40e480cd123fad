/*
 * Drives the factory batch tab: a paged list of outgoing batches, deleting a batch, marking a
 * batch complete and fetching its print data. Every request carries the stored accessToken and
 * reports to FactoryTabView. The list request is the only one without a loading indicator; it ends
 * with refreshFinish instead and is the only one that tells the view about a missing network. The
 * other three show loading first, hide it in onFinish, send httpCode 200 to a dedicated success
 * callback and send anything else to loadFail.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.FactoryTabView;

import java.util.HashMap;

public class FactoryTabPesenter extends BasePresenter<FactoryTabView> {
    public FactoryTabPesenter(FactoryTabView presenter) {
        attachView(presenter);
    }
    /**
     * An empty status is left out of the map, so no status key is sent, while code is always sent.
     * pageNum and pageSize are turned into strings; for example, page 2 with size 20 becomes "2"
     * and "20". On a 200 reply, the list and the page count from the reply's data reach
     * loadSuccess together.
     */
    public void BatchOutlist(String status, String code,int pageNum,int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        if (!status.isEmpty())
            mHashMap.put("status", status);
        mHashMap.put("code", code);
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.BatchOutlist(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>() {
            @Override
            public void onSuccess(BatchlTabBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getData().getList(),model.getData().getPages());
                } else
                    mvpView.loadFail(model.getMsg());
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
    /**
     * Deletes by id through the batchOutdelete endpoint, using the caller's context for the token.
     * On success the view gets a fixed Chinese message rather than the server's msg.
     */
    public void batchIndelete(Context mContext,String id){
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        addSubscription(apiStores.batchOutdelete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.deleteSuccess("删除成功");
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
     * 工厂完成
     * @param id
     */
    public void finishFactory(String id){
        // Calls the leaveComplete endpoint for the given id. The success callback carries no data
        // from the reply.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.leaveComplete(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadFinishSuccess();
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
     * On success, the data object from the print reply is passed to loadPrintbatchOutSuccess.
     */
    public void printbatchOut(String id){
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.printbatchOut(Constant.createParameter(mHashMap)), new ApiCallback<PrintAloneBean>() {
            @Override
            public void onSuccess(PrintAloneBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadPrintbatchOutSuccess(model.getData());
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
