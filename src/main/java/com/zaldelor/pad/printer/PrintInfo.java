/*
 * Plain data holder for one garment order print job, with public mutable fields set and read
 * directly and no methods. Only userName and userPhone start as empty strings; the other String
 * fields start null, the numbers at 0 and isaffix false.
 */
package com.zaldelor.pad.printer;

public class PrintInfo {
    //衣服描述信息
    public String mOrderInfo;//订单编号，商户编号， 商品名称
    public String mClothesBarcode;//衣物订单号
    public String mCurrentIndex;
    public String mTotalCount;
    public String mAttachInfo;
    public String mAttachService;//附加服务
    public String mAttachGoods;//物品信息
    public String mGoodsName;
    public String mShopNum;
    public String mShopName;
    //店铺描述信息
    public String mOrderNum;
    public String mTransportNum;//运单号
    public String mTransportName;
    //时间
    public String mReciveClothesDatetime;

    public String userName = "";
    public String userPhone = "";

    public int annexCount;//附件数量
    public int annexDescCount;//附件描述数量

    public String Use;//是否能用
    public String mcleanout;



    public String colorName;

    public int certStyle;//表单号

    public long createTime;
    public int productCnt;

    public boolean isaffix;
}
