/*
 * Declares the app's HTTP calls to its back end as a Retrofit service interface. Retrofit builds
 * the implementation, and each method maps to one endpoint path relative to the base URL. The
 * endpoints cover customers, orders, clothing attributes and photos, shelving, factory batch in
 * and out scanning, payments, coupons, printing, work stations, RFID cards, and login or
 * activation. Every method returns an RxJava 1 Observable. Except getToken and
 * loadDataByRetrofitRxjava, each one is a form-encoded POST whose whole request body comes from
 * the caller's map. The methods share no state, and this interface imposes no order on calls.
 */
package com.zaldelor.pad.retrofit;

import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.bean.ActrivateBean;
import com.zaldelor.pad.bean.AddClothingItem;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.AllMarkprintBean;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.BaseBean;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.bean.BatchlistBean;
import com.zaldelor.pad.bean.CameraTokenBean;
import com.zaldelor.pad.bean.ChooseTag;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.ClothingInformationBean;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.MarkprintBean;
import com.zaldelor.pad.bean.MercCityBean;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.PrintExpressBean;
import com.zaldelor.pad.bean.ProductBatchInBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.ReadBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.RecheckBean;
import com.zaldelor.pad.bean.StationBean;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.bean.StrBean;
import com.zaldelor.pad.bean.StrikeBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.bean.TokenBean;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.bean.VipGroupBean;
import com.zaldelor.pad.bean.VipLeverBean;
import com.zaldelor.pad.bean.serviceTimeBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiStores {
   /**
    * Ends with a slash, which Retrofit requires of a base URL. Relative paths such as
    * mac/userInfo/detail therefore append after it rather than replacing its last segment.
    */
   public static final String API_SERVER_URL="https://api.laundry-cloud.example/";
    /**
     * 用户信息
     * userInfoDetail
     */
    @FormUrlEncoded
    @POST("mac/userInfo/detail")
    Observable<UserInfoBean.UserBean> userInfoDetail(@FieldMap Map<String, String> params);
    /**
     * 获取七牛云token
     */
    @FormUrlEncoded
    @POST("mac/attachment/qiniu/token")
    Observable< CameraTokenBean > qiniutoken(@FieldMap Map<String, String> params);
    /**
     * 店铺信息
     */
    @FormUrlEncoded
    @POST("mac/storeInfo/list")
    Observable<StoreInfoBean> queryStoresInfo(@FieldMap Map<String, String> params);
    /**
     * 用户标签
     */
    @FormUrlEncoded
    @POST("mac/userTag/all")
    Observable<ChooseTag> userTagAllList(@FieldMap Map<String, String> params);
    /**
     * 客户等级
     */
    @FormUrlEncoded
    @POST("mac/userCard/listForSelect")
    Observable<VipLeverBean> queryVipLeverList(@FieldMap Map<String, String> params);
    /**
     * 客户分组
     */
    @FormUrlEncoded
    @POST("mac/userGroup/sideCnt")
    Observable<VipGroupBean> queryAllDefaultGroup(@FieldMap Map<String, String> params);
    /**
     * 客户分组
     */
    @FormUrlEncoded
    @POST("mac/userGroup/list")
    Observable<VipGroupBean> vipUserGroup(@FieldMap Map<String, String> params);
    /**
     * 搜索订单信息接口
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/search")
    Observable<OrderInformationBean> queryOrderInfo(@FieldMap Map<String, String> params);
    /**
     * 搜索衣物信息接口
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/productInfo")
    Observable<ClothingInformationBean> queryClothingInfo(@FieldMap Map<String, String> params);
    /**
     * 查询客户
     */
    @FormUrlEncoded
    @POST("mac/userInfo/queryByKey")
    Observable<UserInfoBean > queryPlaceOrder(@FieldMap Map<String, String> params);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/add")
    Observable<StringBean> orderInfoAdd(@FieldMap Map<String, String> params);
    /**
     * 添加客户
     */
    @FormUrlEncoded
    @POST("mac/userInfo/add")
    Observable<StringBean> buildMember(@FieldMap Map<String, String> params);

    /**
     * 衣物项目
     */
    @FormUrlEncoded
    @POST("mac/productBusiness/list")
    Observable<AddClothingItem> project(@FieldMap Map<String, String> params);
    /**
     * 衣物服务
     */
    @FormUrlEncoded
    @POST("mac/productService/list")
    Observable<AddClothingItem> productService(@FieldMap Map<String, String> params);
    /**
     * 商品附加服务
     */
    @FormUrlEncoded
    @POST("mac/productAddService/list")
    Observable<AddClothingItem> productAddService(@FieldMap Map<String, String> params);
    /**
     * 商品附件
     */
    @FormUrlEncoded
    @POST("mac/productAnnex/list")
    Observable<AddClothingItem> productAnnex(@FieldMap Map<String, String> params);
    /**
     * 服务时间
     */
    @FormUrlEncoded
    @POST("mac/serviceTime/list")
    Observable<serviceTimeBean> serviceTime(@FieldMap Map<String, String> params);
    /**
     * 瑕疵
     */
    @FormUrlEncoded
    @POST("mac/productFlaw/list")
    Observable<AddClothingItem> productFlaw(@FieldMap Map<String, String> params);
    /**
     * 效果
     */
    @FormUrlEncoded
    @POST("mac/productEffect/list")
    Observable<AddClothingItem> productEffect(@FieldMap Map<String, String> params);
    /**
     * 品牌
     */
    @FormUrlEncoded
    @POST("mac/productBrand/list")
    Observable<AddClothingItem> productBrand(@FieldMap Map<String, String> params);
    /**
     * 颜色
     */
    @FormUrlEncoded
    @POST("mac/productColor/list")
    Observable<AddClothingItem> productColor(@FieldMap Map<String, String> params);
    /**
     *衣名
     */
    @FormUrlEncoded
    @POST("mac/productInfo/list")
    Observable<AddClothingItem> productInfo(@FieldMap Map<String, String> params);
    /**
     * 商品分类
     */
    @FormUrlEncoded
    @POST("mac/productType/list")
    Observable<AddClothingItem> productType(@FieldMap Map<String, String> params);
    /**
     * 服务标签
     */
    @FormUrlEncoded
    @POST("mac/userTag/list")
    Observable<ChooseTag> userTagList(@FieldMap Map<String, String> params);
    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/batchAdd")
    Observable<StringBean> addroductRelImg(@FieldMap Map<String, String> params);
    /**
     * 查看图片
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/list")
    Observable<ProductRelImgBean> productlist(@FieldMap Map<String, String> params);
    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelImg/delete")
    Observable<StringBean> deleteRelImg(@FieldMap Map<String, String> params);
    /**
     * 下墙方法
     */
    @FormUrlEncoded
    @POST("mac/orderShelf/downShelf")
    Observable<StringBean> downShelf(@FieldMap Map<String, String> params);
    /**
     * 上墙方法
     */
    @FormUrlEncoded
    @POST("mac/orderShelf/upShelf")
    Observable<StringBean> setPutaway(@FieldMap Map<String, String> params);
    /**
     * 强制出厂
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/loseFactory")
    Observable<StringBean> loseLeaveFactory(@FieldMap Map<String, String> params);
    /**
     * 强制入厂
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/loseFactory")
    Observable<StringBean> loseFactory(@FieldMap Map<String, String> params);
    /**
     * 确认入厂
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/confirmFactory")
    Observable<StringBean> sureConfirmFactory(@FieldMap Map<String, String> params);
    /**
     * 首页 --- 确认入厂按钮
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/confirmFactory")
    Observable<StringBean> confirmFactory(@FieldMap Map<String, String> params);
    /**
     * 清除批量出厂扫码记录
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/deleteBatch")
    Observable<StringBean> deleteBatch(@FieldMap Map<String, String> params);

    /**
     * 扫码记录
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/list")
    Observable<ProductBatchInBean> createBatchOut1(@FieldMap Map<String, String> params);
    /**
     * 扫码记录
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/add")
    Observable<BatchlistBean> addBatch(@FieldMap Map<String, String> params);
    /**
     * 扫码记录
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/batchOutList")
    Observable<BatchlistBean> batchOutList(@FieldMap Map<String, String> params);


    /**
     * 入厂扫码
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchIn/receiveFactory")
    Observable<FactoryBatchInBean> receiveFactory(@FieldMap Map<String, String> params);
    /**
     * 出厂入厂扫码列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/receiveProList")
    Observable<ProductBatchInBean> orderProductBatchIn(@FieldMap Map<String, String> params);
    /**
     * 出厂入厂扫码列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/checkProList")
    Observable<ProductBatchInBean> orderProductRelList(@FieldMap Map<String, String> params);
    /**
     * 收款
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/payInfo")
    Observable<PayInfoBean> gathering(@FieldMap Map<String, String> params);

    /**
     * 支付宝统一下单
     */
    @FormUrlEncoded
    @POST("mac/tradePay/aliUnifiedOrder")
    Observable<BalanceBean> aliUnifiedOrder(@FieldMap Map<String, String> params);
    /**
     * 微信统一下单
     */
    @FormUrlEncoded
    @POST("mac/tradePay/wxUnifiedOrder")
   Observable<BalanceBean> wxUnifiedOrder(@FieldMap Map<String, String> params);
    /**
     * 查询交易状态
     */
    @FormUrlEncoded
    @POST("mac/tradePay/queryStatusBySeq")
    Observable<BalanceBean> queryStatusBySeq(@FieldMap Map<String, String> params);
    /**
     *余额支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/balancePay")
    Observable<BalanceBean> balancePay(@FieldMap Map<String, String> params);    /**
     * 交易解锁
     */
    @FormUrlEncoded
    @POST("mac/tradePay/unlockOrder")
    Observable<StringBean> unlockOrder(@FieldMap Map<String, String> params);
    /**
     * 支付宝条形码支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/aliMicroPay")
    Observable<StringBean> aliMicroPay(@FieldMap Map<String, String> params);
    /**
     * 微信条形码支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/wxMicroPay")
    Observable<StringBean> wxMicroPay(@FieldMap Map<String, String> params);
    /**
     * 其他支付
     */
    @FormUrlEncoded
    @POST("mac/tradePay/otherPay")
    Observable<BalanceBean> otherPay(@FieldMap Map<String, String> params);
    /**
     * 入厂扫码
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/factoryIn/scanCode")
    Observable<FactoryBatchInBean> orderFactoryIn(@FieldMap Map<String, String> params);
    /**
     * 收料确认
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/factoryIn/confirm")
    Observable<StringBean> orderInconfirm(@FieldMap Map<String, String> params);

    /**
     * 批量出厂列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/list")
    Observable<BatchlTabBean> BatchOutlist(@FieldMap Map<String, String> params);

    /**
     * 清除批量出厂扫码记录
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/delete")
    Observable<BatchlTabBean> batchOutdelete(@FieldMap Map<String, String> params);

    /**
     * 批量出厂扫码列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/detail")
    Observable<FactoryBatchInBean> detailleft1(@FieldMap Map<String, String> params);
    /**
     * 批量出厂扫码列表
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/detailByCode")
    Observable<FactoryBatchInBean> detailleft(@FieldMap Map<String, String> params);
    /**
     * 操作记录查询
     */

    @FormUrlEncoded
    @POST("mac/orderProductRel/statusList")
    Observable<ClothesOperateStatusBean> singleClothingOperateRecord(@FieldMap Map<String, String> params);
    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("mac/userAddress/add")
    Observable<StringBean> adduserAddress(@FieldMap Map<String, String> params);
    /**
     *更新用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateBirthday")
    Observable<StringBean> updateBirthday(@FieldMap Map<String, String> params);
    /**
     *更新用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateName")
    Observable<StringBean> updateName(@FieldMap Map<String, String> params);
    /**
     *更新用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateSex")
    Observable<StringBean> updateSex(@FieldMap Map<String, String> params);
    /**
     *更新用户信息
     */
    @FormUrlEncoded
    @POST("mac/userInfo/updateTag")
    Observable<StringBean> updateTag(@FieldMap Map<String, String> params);
    /**
     * 获取当前客户是地址列表
     */
    @FormUrlEncoded
    @POST("mac/userAddress/list")
    Observable<AddressList> userAddress(@FieldMap Map<String, String> params);
    /**
     * 编辑更新方法
     */
    @FormUrlEncoded
    @POST("mac/userAddress/update")
    Observable<StringBean> userAddressEdit(@FieldMap Map<String, String> params);
    /**
     * 余额变动列表
     */
    @FormUrlEncoded
    @POST("mac/userExt/balance")
    Observable<BalanceBean> userExtbalance(@FieldMap Map<String, String> params);
    /**
     *  优惠券列表
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/userList")
    Observable<Coupons> couponInfoList(@FieldMap Map<String, String> params);

    /**
     * 会员不可用优惠券
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/orderList")
    Observable<Coupons> couponList(@FieldMap Map<String, String> params);

    /**
     * 优惠券绑定交易
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/use")
    Observable<StringBean> userCouponInfo(@FieldMap Map<String, String> params);
    /**
     * 优惠券解除绑定交易
     */
    @FormUrlEncoded
    @POST("mac/couponInfo/unused")
    Observable<StringBean> cancelCouponInfo(@FieldMap Map<String, String> params);
    /**
     * 打印 批量出厂 -- 批量打印条形码
     */
    @FormUrlEncoded
    @POST("mac/print/batchOut/product")
    Observable<PrintAloneBean> printbatchOut(@FieldMap Map<String, String> params);
    /**
     * 单件衣物详情
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/factoryIn/prodetail")
    Observable<FactoryBatchInBean> prodetail(@FieldMap Map<String, String> params);
    /**
     * 打印订单小票
     */
    @FormUrlEncoded
    @POST("mac/print/order/detail")
    Observable<ReceiptBean> printReceipt(@FieldMap Map<String, String> params);
    /**
     * 打印 批量出厂 -- 衣物标签打印 全部
     */
    @FormUrlEncoded
    @POST("mac/print/product/all")
    Observable<AllMarkprintBean> allprintWash(@FieldMap Map<String, String> params);
    /**
     * 打印 批量出厂 -- 衣物标签打印
     */
    @FormUrlEncoded
    @POST("mac/print/product/detail")
    Observable<MarkprintBean> printWash(@FieldMap Map<String, String> params);
    /**
     * 更新当前客户送地址
     */
    @FormUrlEncoded
    @POST("mac/orderExt/updateSendAddress")
    Observable<BaseBean > updateSendAddress(@FieldMap Map<String, String> params);
    /**
     * 更新衣物扩展信息
     */
    @FormUrlEncoded
    @POST("mac/orderProductRelExt/update")
    Observable<StringBean > orderProductUpdate(@FieldMap Map<String, String> params);
    /**
     * 查询是否可确认出厂
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/checkConfirmProFactory")
    Observable<StringBean > leaveCount(@FieldMap Map<String, String> params);
    /**
     * 查询物流
     */
    @FormUrlEncoded
    @POST("mac/print/express/sf/detail")
    Observable<PrintExpressBean> expressDetail(@FieldMap Map<String, String> params);
    /**
     * 收料确认时 查询衣物数量
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchInRel/checkAllConfirmFactory")
    Observable<StringBean > enterFactoryCompleteCheck(@FieldMap Map<String, String> params);
    /**
     *批量确认出厂 前先去查询
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOutRel/checkAllConfirmProFactory")
    Observable<StringBean > checkAllConfirmProFactory(@FieldMap Map<String, String> params);
    /**
     * 出厂完成
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/complete")
    Observable<StringBean > leaveComplete(@FieldMap Map<String, String> params);
    /**
     * 入厂产品确认
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/factoryIn/confirm")
    Observable<StringBean > clothingInConfirm(@FieldMap Map<String, String> params);
    /**
     * 送衣上门
     */
    @FormUrlEncoded
    @POST("mac/expressInfo/assignSend")
    Observable<BaseBean> expressInfoAssignSend(@FieldMap Map<String, String> params);
    /**
     * 分配距离
     */
    @FormUrlEncoded
    @POST("mac/mercCity/carriage")
    Observable<MercCityBean> mercCity(@FieldMap Map<String, String> params);
    /**
     * 模板修改金额
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/modifyPrice")
    Observable<BaseBean> modifyPrice(@FieldMap Map<String, String> params);
    /**
     * 更新当前工厂入企业方式
     */
    @FormUrlEncoded
    @POST("mac/factory/updateInType")
    Observable<StringBean> updateInType(@FieldMap Map<String, String> params);

    /**
     * 修改店铺信息
     */
    @FormUrlEncoded
    @POST("mac/orderInfo/updateStore")
    Observable<StringBean> updateStore(@FieldMap Map<String, String> params);
    /**
     * 客户端注销
     */
    @FormUrlEncoded
    @POST("mac/factory/logout")
    Observable<StringBean> logout(@FieldMap Map<String, String> params);
    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("mac/factory/login")
    Observable<AccountLoginBean> login(@FieldMap Map<String, String> params);
    /**
     * 签名获取token
     */
    @POST("mac/factory/sign")
    Observable< TokenBean> getToken (@QueryMap Map<String, String> params);

    /**
     * 机器激活接口
     */
    @FormUrlEncoded
    @POST("mac/factoryMachine/activation")
    Observable< ActrivateBean> isActivate (@FieldMap Map<String, String> params);
    /**
     * 扫描方法
     */
    @FormUrlEncoded
    @POST("mac/station/scanCode")
    Observable< RecheckBean> stationScanCodePack (@FieldMap Map<String, String> params);
    /**
     * 复洗， 传参：折包号码
     */
    @FormUrlEncoded
    @POST("mac/station/stockRework")
    Observable< StringBean> stockRework (@FieldMap Map<String, String> params);
    /**
     * 分选： 传参：衣物编号
     */
    @FormUrlEncoded
    @POST("mac/station/clothesSorting")
    Observable< RecheckBean> stationScanCode (@FieldMap Map<String, String> params);

    /**
     * 获取可执行工作
     */
    @FormUrlEncoded
    @POST("mac/station/kind/list")
    Observable<  StationBean> stationTypes (@FieldMap Map<String, String> params);

    /**
     * 各个站别工作选择传参
     */
    @FormUrlEncoded
    @POST("mac/station/kind/change")
    Observable<  StrBean> changeOperType (@FieldMap Map<String, String> params);
    /**
     * 进厂清单
     */
    @FormUrlEncoded
    @POST("mac/factoryStockIn/add")
    Observable< BaseBean> copestockIn(@FieldMap Map<String, String> params);
    /**
     * 进厂清单编辑
     */
    @FormUrlEncoded
    @POST("mac/factoryStockIn/update")
    Observable< BaseBean> stockInUpdate(@FieldMap Map<String, String> params);
    /**
     * 进厂清单完成入库
     */
    @FormUrlEncoded
    @POST("mac/factoryStockIn/finish")
    Observable< StringBean> finishStorage(@FieldMap Map<String, String> params);
    /**
     * 查询进厂清单订单
     */
    @FormUrlEncoded
    @POST("mac/factoryStockIn/queryOrder")
    Observable< StockinBean> searchStorage(@FieldMap Map<String, String> params);
    /**
     * 进厂清单删除
     */
    @FormUrlEncoded
    @POST("mac/factoryStockIn/delete")
    Observable< StringBean> deleteStockIn(@FieldMap Map<String, String> params);
    /**
     * 创建批量入库条形码单号
     */
    @FormUrlEncoded
    @POST("mac/station/createBatchOut")
    Observable< ProductBatchInBean> createBatchOut(@FieldMap Map<String, String> params);

    /**
     * 根据SN+BatchNo 查询RFID用户
     */
    @FormUrlEncoded
    @POST("mac/rfid/user")
    Observable<  ReadBean> rfidSecret(@FieldMap Map<String, String> params);
    /**
     * 根据SN+BatchNo 直接绑定用户
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/binding")
    Observable<  StringBean> updateCard(@FieldMap Map<String, String> params);
    /**
     * 根据SN+BatchNo 与TID一起绑定
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/manual/binding")
    Observable<  StringBean> codeBinding(@FieldMap Map<String, String> params);
    /**
     * 根据RFID TID删除用户
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/unbindCard")
    Observable<  StringBean> unbindCard(@FieldMap Map<String, String> params);
    /**
     * 取消RFID用户
     */
    @FormUrlEncoded
    @POST("mac/rfid/user/cancel")
    Observable<  StringBean> cancel(@FieldMap Map<String, String> params);
    /**
     * 刷卡登录
     */
    @FormUrlEncoded
    @POST("mac/factory/refid/login")
    Observable<  AccountLoginBean> swipingCardlogin(@FieldMap Map<String, String> params);

    /**
     * 更新SN序列号
     */
    @FormUrlEncoded
    @POST("mac/factoryMachine/setup/serialNum")
    Observable< StringBean> serialNum (@FieldMap Map<String, String> params);
    /**
     * 更新RFID绑定卡
     */
    @FormUrlEncoded
    @POST("mac/factoryMachine/update")
    Observable< StringBean> factoryMachineupdate(@FieldMap Map<String, String> params);
    /**
     *根据批次号获取已完成出厂信息
     */
    @FormUrlEncoded
    @POST("mac/orderProductBatchOut/receiveStore ")
    Observable< ResponseBody> receiveStore(@FieldMap Map<String, String> params);
    /**
     *个人数据提成的
     */
    @FormUrlEncoded
    @POST("mac/workProductRecord/date/total/list")
    Observable<StringBean> myData(@FieldMap Map<String, String> params);

    /**
     * The only GET here. cityId is percent-encoded into the path, so "101" requests
     * adat/sk/101.html under the base URL. The raw ResponseBody is returned with no conversion,
     * and the subscriber must read and close it.
     */
    @GET("adat/sk/{cityId}.html")
    Observable<ResponseBody> loadDataByRetrofitRxjava(@Path("cityId") String cityId);

    /**
     * 绑定水洗唛编码
     */
    @FormUrlEncoded
    @POST("mac/orderProductRel/bindCode")
    Observable<StringBean> bindCode(@FieldMap Map<String, String> params);

    /**
     * 现金收款确认
     */
    @FormUrlEncoded
    @POST("mac/tradePay/confirmPay")
    Observable<BalanceBean> confirmPay(@FieldMap Map<String, String> params);

    /**
     * 合格证
     */
    @FormUrlEncoded
    @POST("mac/print/conformity")
    Observable<StrikeBean> conformity(@FieldMap Map<String, String> params);
}
