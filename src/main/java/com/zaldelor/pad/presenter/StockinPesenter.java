/*
 * Presenter for a stock-in order screen that turns each user action into one backend request and
 * routes the reply back to a StockinView. Each public method fills a HashMap of string parameters,
 * always adding the saved access token, wraps it with Constant.createParameter and passes the
 * matching apiStores call to addSubscription with an ApiCallback. A reply whose httpCode is 200
 * goes to one result method on the view; any other code sends the server message to loadFail. All
 * methods but stockInMercCity show a loading indicator before the request and hide it in onFinish.
 * Methods without a Context parameter read the token through Utils.getContext().
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.AllMarkprintBean;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.bean.MarkprintBean;
import com.zaldelor.pad.bean.MercCityBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.view.StockinView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every request method reports through mvpView, so a view must be attached before any of them
 * runs.
 */
public class StockinPesenter extends BasePresenter<StockinView> {

    public StockinPesenter(StockinView baseView) {
        // The view given here is the one every callback below reports to.
        attachView(baseView);
    }

    /**
     * Fetches receipt data for an order, sent under the key orderId, and hands the receipt's data
     * object to loadReceipt.
     */
    public void printReceipt(Context context, String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        // The parameter map is built in full before this call and is not changed afterwards.
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>() {
            @Override
            public void onSuccess(ReceiptBean model) {
                // Only httpCode 200 counts as success; any other code, even another 2xx value,
                // goes to loadFail with the server message.
                if (model.getHttpCode() == 200) {
                    mvpView.loadReceipt(model.getData());
                } else {
                    mvpView.loadFail(model.getMsg());
                }

            }

            // Left empty, so the view gets no separate no-network callback from this presenter;
            // the same holds in every method below.
            @Override
            public void onNoNewWork() {

            }

            @Override
            public void onFinish() {
                // Placing hideLoading in onFinish rather than onSuccess lets it run on both the
                // 200 and the loadFail branch.
                mvpView.hideLoading();
            }

        });
    }

    /**
     * Searches stock-in orders with the typed order number sent as the keywords parameter, and
     * passes the result data to getDataSuccess.
     */
    public void searchStorage(Context context, String orderNo) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("keywords", orderNo);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.searchStorage(Constant.createParameter(mHashMap)), new ApiCallback<StockinBean>() {
            @Override
            public void onSuccess(StockinBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.getDataSuccess(model.getData());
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
     * Deletes one stock-in product line by id; item is not sent to the server and is only handed
     * back to the view so it can drop that row.
     */
    public void deleteStockIn(Context context, String id, final StockinBean.ProListBean item) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.deleteStockIn(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The view gets a fixed Chinese success message, not the server's msg,
                    // together with the same item object the caller passed in.
                    mvpView.deleteStockInSuccess("删除成功", item);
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
     * Loads merchant city data for cityId; unlike the other requests it never calls showLoading or
     * hideLoading, so the screen shows no spinner while it runs.
     */
    public void stockInMercCity(Context context, String cityId) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cityId", cityId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.mercCity(Constant.createParameter(mHashMap)), new ApiCallback<MercCityBean>() {
            @Override
            public void onSuccess(MercCityBean model) {
                if (model.getHttpCode() == 200) {
                    // The whole MercCityBean is passed on, not just its data part.
                    mvpView.logisticsSuccess(model);
                } else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onNoNewWork() {

            }

            // Empty because this request never showed a loading indicator.
            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Sends a copy request for an existing product line in orderId, rebuilding every field from
     * mProListBean and adding the caller's sortNo.
     */
    public void copystockIn(Context mContext, String orderId, StockinBean.ProListBean mProListBean, int sortNo) {

        HashMap<String, String> mHashMap = new HashMap<>();
        // Appending "" turns the getter's value into text, so a business id of 5 is sent as "5";
        // the same is done for productId, proTypeId and proServiceId.
        String businessId = mProListBean.getBusinessId() + "";
        String businessName = mProListBean.getBusinessName();
        String projectId = mProListBean.getMercBusinessId();
        String currentParentId = mProListBean.getProductId() + "";
        String proTypeId = mProListBean.getProTypeId() + "";
        String count = "";
        // A count that CheckUtils.isNull reports as null is sent as an empty string; otherwise a
        // count of 3 is sent as "3". chgSubtotal below follows the same rule.
        if (CheckUtils.isNull(mProListBean.getCount())) {
            count = "";
        } else {
            count = mProListBean.getCount() + "";
        }
        String serviceName = mProListBean.getServiceName();
        String proServiceId = mProListBean.getProServiceId() + "";
        String brandId = CheckUtils.isEmptyString(mProListBean.getBrandId());
        String brandName = CheckUtils.isEmptyString(mProListBean.getBrandName());
        String s = "";
        if (CheckUtils.isNull(mProListBean.getChgSubtotal())) {
            s = "";
        } else {
            s = mProListBean.getChgSubtotal() + "";
        }
        // The five description fields are added only when non-empty, so an empty description
        // leaves its key out of the request entirely instead of sending a blank value.
        if (!CheckUtils.isEmpty(mProListBean.getColorDesc())) {
            String strcolorDesc = mProListBean.getColorDesc();
            mHashMap.put("colorDesc", strcolorDesc);
        }
        if (!CheckUtils.isEmpty(mProListBean.getAnnexDesc())) {
            String annexDesc = mProListBean.getAnnexDesc();
            mHashMap.put("annexDesc", annexDesc);
        }
        if (!CheckUtils.isEmpty(mProListBean.getFlawDesc())) {
            String flawDesc = mProListBean.getFlawDesc();
            mHashMap.put("flawDesc", flawDesc);
        }
        if (!CheckUtils.isEmpty(mProListBean.getEffectDesc())) {
            String effectDesc = mProListBean.getEffectDesc();
            mHashMap.put("effectDesc", effectDesc);
        }
        if (!CheckUtils.isEmpty(mProListBean.getAddServiceDesc())) {
            String addServiceDesc = mProListBean.getAddServiceDesc();
            mHashMap.put("addServiceDesc", addServiceDesc);
        }
        // The fixed fields that follow are always present in the map, whatever their values.
        mHashMap.put("orderId", orderId);
        mHashMap.put("businessId", businessId);
        mHashMap.put("mercBusinessId", projectId);
        mHashMap.put("businessName", businessName);
        mHashMap.put("productId", currentParentId);
        mHashMap.put("proTypeId", proTypeId);
        mHashMap.put("count", count);
        mHashMap.put("serviceName", serviceName);
        mHashMap.put("proServiceId", proServiceId);
        // brandId is cleared only when it is the literal text "null" and CheckUtils.isNull also
        // holds for it; otherwise it is sent as returned by CheckUtils.isEmptyString.
        if (brandId.equals("null") && CheckUtils.isNull(brandId)) {
            brandId = "";
        }
        mHashMap.put("brandId", brandId);
        mHashMap.put("brandName", brandName);
        mHashMap.put("chgSubtotal", s);
        // A sortNo of 2 is sent as the text "2".
        mHashMap.put("sortNo", sortNo + "");
        mHashMap.put("accessToken", SaveParamets.getToken(mContext));
        // In this method the loading indicator is shown only after the map is built, just before
        // the request goes out.
        mvpView.showLoading();

        addSubscription(apiStores.copestockIn(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // hideLoading runs here before the result is handled and runs again in onFinish
                // below.
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.copySuccess("复制成功");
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
     * Sends modifyPrice for the order id; strmodifyPrice is not sent and is only handed to
     * modifySuccess, so the view can show its own formatted text.
     */
    public void modifyPrice(Context context, String orderid, String modifyPrice, final String strmodifyPrice) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderid);
        mHashMap.put("modifyPrice", modifyPrice);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.modifyPrice(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // The view receives the caller's display string, not a value from the server
                    // reply.
                    mvpView.modifySuccess(strmodifyPrice);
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
     * Marks the order's storage as finished and passes the server's msg to finishStorageSucceed,
     * so the same msg field carries the success text and the error text.
     */
    public void finishStorage(Context context, String orderid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderid);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.finishStorage(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.finishStorageSucceed(model.getMsg());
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
     * Fetches wash-label print data for one order product by orderProId and passes its data object
     * to marKprintSucceed.
     */
    public void printWash(Context context, String orderProId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.printWash(Constant.createParameter(mHashMap)), new ApiCallback<MarkprintBean>() {
            @Override
            public void onSuccess(MarkprintBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.marKprintSucceed(model.getData());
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
     * Fetches label print data for every product of an order, sent as orderId, and passes it to
     * allmarKprintSucceed.
     */
    public void allprintWash(Context context, String ozrderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", ozrderId);
        mHashMap.put("accessToken", SaveParamets.getToken(context));
        addSubscription(apiStores.allprintWash(Constant.createParameter(mHashMap)), new ApiCallback<AllMarkprintBean>() {
            @Override
            public void onSuccess(AllMarkprintBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.allmarKprintSucceed(model.getData());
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
     * Loads the image list for one order product; id is final because the callback passes it back
     * with the list.
     */
    public void productImagelist(final String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", id);
        // The token is read with the context from Utils.getContext(), so this method needs no
        // Context from the caller.
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.productlist(Constant.createParameter(mHashMap)), new ApiCallback<ProductRelImgBean>() {
            @Override
            public void onSuccess(ProductRelImgBean model) {
                if (model.getHttpCode() == 200) {
                    // The data is cast to a raw ArrayList, and id is returned with it so the view
                    // can tell which product the photos belong to.
                    mvpView.photoListSucceed((ArrayList) model.getData(), id);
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
     * Requests payment details for an order and returns them to payInfoData with the order id
     * attached.
     */
    public void gathering(final String orderid) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderid);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.gathering(Constant.createParameter(mHashMap)), new ApiCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean model) {
                if (model.getHttpCode() == 200) {
                    PayInfoBean mPayInfoBean = model.getData();
                    // The request id is written into the returned PayInfoBean, so for orderid "A1"
                    // the view gets data whose order id is "A1" even though the reply did not need
                    // to carry it.
                    mPayInfoBean.setOrderId(orderid);
                    mvpView.payInfoData(mPayInfoBean);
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
     * Binds bindCode to the product line item.getId() on the server, then updates the local item
     * to match.
     */
    public void bindCode(final StockinBean.ProListBean item, final String bindCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", item.getId());
        mHashMap.put("bindCode", bindCode);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.bindCode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The local item is changed only after a 200 reply, so a failed bind leaves
                    // its old code in place.
                    item.setBindCode(bindCode);
                    mvpView.bindCodeSucceed(item);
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
     * Requests the store information list using only the access token and passes the data to
     * responseStoreInfoSuccess.
     */
    public void requestStoreInfo() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.queryStoresInfo(Constant.createParameter(mHashMap)), new ApiCallback<StoreInfoBean>() {
            @Override
            public void onSuccess(StoreInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.responseStoreInfoSuccess(model.getData());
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
     * Moves an order to another store by storeId; StoreName is not sent and is only returned to
     * the view on success.
     */
    public void requestUpdateStoreInfo(String orderId, String storeId, final String StoreName) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("storeId", storeId);
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        addSubscription(apiStores.updateStore(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The view gets the name the caller supplied, not a name read back from the
                    // server.
                    mvpView.updateStoreInfoSuccess(StoreName);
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
