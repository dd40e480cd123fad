/*
 * Holds the data of one order receipt (store, customer, pickup and return details, prices, payment
 * state and the order's line items) as a Serializable bean that extends BaseBean on its own type.
 * Most accessors hand back fields as stored, but some shape them for display. Counts come back as
 * labelled text, integer flags come back as booleans, and some text fields fall back through
 * CheckUtils when empty. The nested OrderProductListBean holds one line of the order, and the
 * outer bean exposes that list only through its getter. Several fields, such as the price
 * adjustments and the cloth and annex counts, are only read here and have no setter in this class.
 */
package com.zaldelor.pad.bean;

import android.text.TextUtils;

import com.zaldelor.pad.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and stops older serialized instances from being read back.
 */
public class ReceiptBean extends BaseBean<ReceiptBean> implements Serializable {

    private String serviceTel; //店铺电话 （老板机可点击拨打的就是这个）
    /**
     * Boxed Integer, so it can be null; getPaymentPrice returns it unchanged, and unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer paymentPrice; //应付金额  ———此处为总价：修改价格 + 价格    修改价格 modifyPrice
    private int couponAmt;  //优惠券已抵扣金额    ——此处为优惠
    private String orderNo; //订单no 在收款交易记录里是挂账号， 在订单详情里是【订单no】，在下单后小票上是【订单no】，机柜单号
    private String userRemark; //备注
    /**
     * Only the value 1 counts as adjusted in getIsModifyPrice; any other number reads as not
     * adjusted.
     */
    private int isModifyPrice; //是否已调整价格； 0未调整 1已调整
    private int modifyPrice; //修改后总价
    private String userPhone; //联系方式
    private int userBalance; //余额
    private String userCardNo; //会员卡号
    private int productCnt; //共  [ 件物品]
    private long createTime; //下单时间
    private String cabinetName; //树莓派机号
    private int tranNum; //智能柜格子数量
    private int takeMode; //自取方式  0呼叫上楼服务, 2上门取件, 3门店自取, 4服务员代取,
    private String takeExpressType; //app快递取的类型 （顺丰等）
    private int sendMode; //送回方式见自取方式
    private String sendModeText; //送回方式文本描述
    private String sendExpressType; //app快递送回类型 （顺丰等）
    private int paidPrice; //实付金额
    private String userName; //会员卡名  [会员卡id]
    private String payStatusText; //支付状况
    private int discount; //会员折扣
    private String qrcode; //条形码
    private String cabinetOrderNo; //柜号
    /**
     * Exposed only as a boolean by getPayStatus, so any value other than 1, not just 0, reads as
     * unpaid.
     */
    private int payStatus; //支付状态   0未支付  1已支付
    private String wxCode;  //微信小程序码
    private String storeName; //店铺名称
    private String recordTime; //录单时间
    private String takeAddress;//上门地址
    private int takeCarriage;//上门费用
    /**
     * getOutPrintType maps only 1 to true, so 0 and every other value give false.
     */
    private int outPrintType;//出米方式
    private String sendAddress;//送回地址
    private String mercName;//商家名称
    private String takeWorkName;//服务人员 - 接单
    private String sendWorkName;//服务人员 - 送回
    private String takeModeText; //自取方式文本描述
    private int sendCarriage;//送回费用
    private String discountDesc; //优惠文本描述
    /**
     * Like clothCnt, this count is read back only as a labelled string, never as a number.
     */
    private int annexCnt; //附件数量
    private String rfidNo; //rfid编号
    /**
     * Boxed like paymentPrice, so a null here reaches callers of getOrderPrice as null.
     */
    private Integer orderPrice; //订单载具价格
    private int clothCnt; //订单载具件数
    private String billTip; //账单提示
    /**
     * Stored as a String even though its values are numbers, so code must compare it as the text
     * "0" or "1", not as an int.
     */
    private String tran_type; //机柜格子类型： 0小柜  1大柜
    /**
     * Filled only from outside this class's setters; getOrderProductList returns this same list
     * object, not a copy.
     */
    private List<OrderProductListBean> orderProductList;  //订单项

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public String getTakeWorkName() {
        return takeWorkName;
    }

    public void setTakeWorkName(String takeWorkName) {
        this.takeWorkName = takeWorkName;
    }


    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getTakeExpressType() {
        return takeExpressType;
    }

    public void setTakeExpressType(String takeExpressType) {
        this.takeExpressType = takeExpressType;
    }

    public String getSendExpressType() {
        return sendExpressType;
    }

    public void setSendExpressType(String sendExpressType) {
        this.sendExpressType = sendExpressType;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public void setRfidNo(String rfidNo) {
        this.rfidNo = rfidNo;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getBillTip() {
        return billTip;
    }

    public void setBillTip(String billTip) {
        this.billTip = billTip;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public String getTran_type() {
        return tran_type;
    }

    public void setTran_type(String tran_type) {
        this.tran_type = tran_type;
    }

    /**
     * Formats the count with a trailing comma, e.g. clothCnt 3 gives "衣物3件,", so that
     * getAnnexCnt's text can follow directly: "衣物3件,附件2件".
     */
    public String getClothCnt() {
        return "衣物" + clothCnt + "件,";
    }

    /**
     * Returns text rather than the number, e.g. annexCnt 2 gives "附件2件"; callers needing the count
     * itself cannot get it from this bean.
     */
    public String getAnnexCnt() {
        return "附件" + annexCnt + "件";
    }

    /**
     * Derived from discountDesc, not from the discount field: true whenever CheckUtils.isEmpty
     * reports the description as not empty.
     */
    public boolean getDiscountType() {
        return !CheckUtils.isEmpty(discountDesc);
    }

    /**
     * Turns the integer status into a flag, e.g. 1 gives true while 0 or 2 give false;
     * payStatusText is separate and not consulted.
     */
    public boolean getPayStatus() {
        if (payStatus == 1)
            return true;
        else
            return false;
    }

    /**
     * Passes the value through CheckUtils.isEmptyString instead of returning the raw field, so
     * what an empty value becomes depends on that helper.
     */
    public String getSendModeText() {
        return CheckUtils.isEmptyString(sendModeText);
    }

    /**
     * An empty mercName, as judged by CheckUtils.isEmpty, is returned as "", otherwise the stored
     * name.
     */
    public String getMercName() {
        return CheckUtils.isEmpty(mercName) ? "" : mercName;
    }

    /**
     * Reads the same recordTime field as getRecoredTime; the two getters always agree.
     */
    public String getRecordTime() {
        return recordTime;
    }

    public String getSendAddress() {
        // An empty address comes back as two spaces, not "", so a caller that tests the result for
        // emptiness will see a non-empty value.
        return CheckUtils.isEmpty(sendAddress) ? "  " : sendAddress;
    }

    /**
     * Only 1 yields true; every other stored value yields false.
     */
    public boolean getOutPrintType() {
        if (outPrintType == 1)
            return true;
        else return false;
    }

    public int getSendMode() {
        return sendMode;
    }

    /**
     * Same fallback as getSendModeText: the result is whatever CheckUtils.isEmptyString gives for
     * sendWorkName.
     */
    public String getSendWorkName() {
        return CheckUtils.isEmptyString(sendWorkName);
    }

    /**
     * May return null because the field is a boxed Integer.
     */
    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public int getModifyPrice() {
        return modifyPrice;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    /**
     * True only when CheckUtils.isNull reports the value as present and it equals 1; e.g. 0 gives
     * false and 1 gives true.
     */
    public boolean getIsModifyPrice() {
        if (!CheckUtils.isNull(isModifyPrice) && isModifyPrice == 1)
            return true;
        else
            return false;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCabinetOrderNo() {
        return cabinetOrderNo;
    }

    public void setCabinetOrderNo(String cabinetOrderNo) {
        this.cabinetOrderNo = cabinetOrderNo;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * This getter and setter pair uses the recordTime field, so setRecoredTime also changes what
     * getRecordTime returns.
     */
    public String getRecoredTime() {
        return recordTime;
    }

    public void setRecoredTime(String recoredTime) {
        this.recordTime = recoredTime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getUserCardNo() {
        return userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Can return null; unbox only after a null check.
     */
    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }


    /**
     * Returns the stored reference, so adding or removing items through it changes this bean's
     * list.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }


    /**
     * Holds one order line; type tells whether it is a garment, an add-on or a service. It is
     * Serializable on its own so it can travel inside the outer bean's serialized form.
     */
    public static class OrderProductListBean implements Serializable {

        private String flawDesc; //瑕疵  有瑕疵，无法陈述
        private String scanCode; //扫描编号
        /**
         * Typed as Object, so it holds whatever value was put there; callers must check its
         * runtime type before casting.
         */
        private Object effectDesc; //洗后效果
        private String productName; //衣物名称
        private int subtotal; //衣物总额
        private String colorDesc; //颜色
        private String addServiceDesc; //加洗附加项名称
        private int tranNum; //智能柜格子名称
        private int serviceAmt; //加洗价格
        private int type; //0为普通衣物，1为附加项 ， 2为服务
        private String serviceName; //服务名称
        /**
         * Object-typed like effectDesc, so check the runtime type before treating it as text.
         */
        private Object annexDesc; //附件名称
        private String storeShelfNo;  //收银单号

        private int discount;//折扣
        private int no;//序号
        private String tranTypeStr;  //格子类型(附件专用)

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public void setStoreShelfNo(String storeShelfNo) {
            this.storeShelfNo = storeShelfNo;
        }

        /**
         * Android's TextUtils.isEmpty is true for null or zero length; in that case the field
         * itself is overwritten with "", so after this call the field is never null.
         */
        public String getTranTypeStr() {
            if (TextUtils.isEmpty(tranTypeStr))
                tranTypeStr = "";
            return tranTypeStr;
        }

        public void setTranTypeStr(String tranTypeStr) {
            this.tranTypeStr = tranTypeStr;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * Uses the same CheckUtils.isEmptyString fallback as the outer bean's text getters instead
         * of the raw name.
         */
        public String getProductName() {
            return CheckUtils.isEmptyString(productName);
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public Object getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(Object effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Object getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(Object annexDesc) {
            this.annexDesc = annexDesc;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }

    }
}
