/*
 * Presenter for the recipient-address screen. It sends add and edit requests for an address and
 * turns each reply's HTTP code into a success or failure call on the attached AddressView. It also
 * builds province, city and area picker data from province.json. Each network method shows the
 * loading indicator first and relies on the callback's onFinish to hide it. The options lists are
 * filled only by getAddressProvinceData, which then passes them to the view together with the
 * parsed list.
 */
package com.zaldelor.pad.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.base.BasePresenter;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.bean.addressBean;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.GetJsonDataUtil;
import com.zaldelor.pad.view.AddressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p/>
  * 描述：收件人地址
 */
public class AddAddressPesenter extends BasePresenter<AddressView> {

    // 三级省份城市地区
    private ArrayList<addressBean> options1Items = new ArrayList<>();
    /**
     * City labels for each province, in the same order as options1Items. The list is only ever
     * appended to, so its indexes line up with options1Items only after a single
     * getAddressProvinceData call.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area labels indexed as [province][city][area], kept parallel to options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AddAddressPesenter(AddressView mView) {
        attachView(mView);
    }

    /**
     * 添加地址
     */
    public void placeOrderData(HashMap mHashMap) {
        // The reply's httpCode decides the outcome: 200 means added, and any other code passes the
        // server message to addressDataFailure. Loading is hidden in onSuccess and again in
        // onFinish.
        mvpView.showLoading();
        addSubscription(apiStores.adduserAddress(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                mvpView.hideLoading();
                // 上传成功
                if (stringBean.getHttpCode() == 200) {
                    mvpView.addressDataSucceed();
                } else {
                    mvpView.addressDataFailure(stringBean.getMsg());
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
     * 编辑
     */
    public void userAddressEdit(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.userAddressEdit(mHashMap), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean stringBean) {
                // 上传成功
                if (stringBean.getHttpCode() == 200) {
                    // Unlike adding, success hands the server message to the view, and failure
                    // reuses addressDataFailure. Loading is hidden only in onFinish.
                    mvpView.editAddressSucceed(stringBean.getMsg());
                    return;
                }

                mvpView.addressDataFailure(stringBean.getMsg());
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
     * 省市区联动数据
     * @param _mActivity
     */
    public void getAddressProvinceData(Context _mActivity){
        // Parses the file as a list of addressBean, each holding child cities that in turn hold
        // child areas.
        String JsonData = new GetJsonDataUtil().getJson(_mActivity, "province.json");//获取assets目录下的json文件数据
        Gson mGson = new Gson();
        ArrayList<addressBean> provinceCityLists = mGson.fromJson(JsonData, new TypeToken<List<addressBean>>() {
        }.getType());
        // options1Items is replaced rather than appended to, so it reflects the latest parse.
        options1Items = provinceCityLists;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < provinceCityLists.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < provinceCityLists.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String CityName = provinceCityLists.get(i).getChildren().get(c).getLabel();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provinceCityLists.get(i).getChildren().get(c).getChildren() == null
                        || provinceCityLists.get(i).getChildren().get(c).getChildren().size() == 0) {
                    // Example: a province with cities X (areas A, B) and Y (no areas) adds [X, Y]
                    // to options2Items and [[A, B], [""]] to options3Items.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < provinceCityLists.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                        String AreaName = provinceCityLists.get(i).getChildren().get(c).getChildren().get(d).getLabel();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // provinceCityLists and options1Items are the same list object, so the view receives it
        // twice, along with the two label tables.
        mvpView.cityDataSucceed(provinceCityLists,options1Items,options2Items,options3Items);
    }
}
