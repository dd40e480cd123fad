/*
 * Carries one stock-in order: an order header (OrderInfoBean, which nests the customer as
 * UserInfoBean), a list of line items (ProListBean), a product count and a set of permission
 * flags. Values come in through the setters or through field-level deserialization, which one item
 * field steers with a Gson @SerializedName mapping. They go out through the getters. Most
 * accessors read or write one field unchanged; the exceptions are getIsModifyPrice, setStoreId,
 * getBindCode and isClothing, which convert, filter or compute. The nested classes are static, so
 * each can be created, passed around and serialized without any StockinBean instance.
 */
package com.zaldelor.pad.bean;

import com.google.gson.annotations.SerializedName;
import com.zaldelor.pad.utils.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can go through Java serialization. That also needs
 * orderInfo, the List held in proList and every element of it to be serializable; the nested bean
 * types declared below are.
 */
public class StockinBean extends BaseBean<StockinBean> implements Serializable {

    private OrderInfoBean orderInfo;
    /**
     * proTotal is stored on its own: nothing here derives it from proList.size() or checks it
     * against the list, so the two can disagree if only one of them is updated.
     */
    private int proTotal;
    /**
     * The list reference is kept exactly as given and handed back by getProList, so a change made
     * through one holder of that list is seen by every other holder; it is null until set.
     */
    private List<ProListBean> proList;
    /**
     * isEnablePrint, isPaid and isEnableUpdateFactoryTransNo have getters but no setters, so code
     * outside this class can only read them; the pay, modify-price and finish-stock-in flags below
     * also have setters.
     */
    private boolean isEnablePrint;
    /**
     * annexTotal is held and returned as a String; no numeric parsing or formatting happens here.
     */
    private String annexTotal;
    private boolean isPaid;
    private boolean isEnableUpdateFactoryTransNo;
    private boolean isEnablePay;
    private boolean isEnableModifyPrice;
    private boolean isEnableFinishStockIn;

    public boolean isEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isEnablePrint() {
        return isEnablePrint;
    }

    public boolean isEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public boolean isEnablePay() {
        return isEnablePay;
    }

    public boolean isEnableModifyPrice() {
        return isEnableModifyPrice;
    }

    /**
     * Setters drop the "is" from the field name (setEnablePay writes isEnablePay), while the
     * matching getters keep it (isEnablePay()).
     */
    public void setEnablePay(boolean enablePay) {
        isEnablePay = enablePay;
    }

    public void setEnableModifyPrice(boolean enableModifyPrice) {
        isEnableModifyPrice = enableModifyPrice;
    }

    public void setEnableFinishStockIn(boolean enableFinishStockIn) {
        isEnableFinishStockIn = enableFinishStockIn;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public String getAnnexTotal() {
        return annexTotal;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * Order header for the stock-in: identifiers, store, price and carriage amounts, status text
     * and the customer as a nested UserInfoBean. The amounts are plain ints, and no rounding or
     * conversion is done on them here.
     */
    public static class OrderInfoBean implements Serializable {

        private String id;
        private String orderNo;
        /**
         * storeMark and storeId are Integer rather than int, so they can be null when no value was
         * supplied, and their getters return that null as is; a caller that unboxes them to int
         * then gets a NullPointerException.
         */
        private Integer storeMark;
        private String unionName;
        private String storeName;
        private String factoryTransNo;
        private long createTime;
        private int createCnt;
        /**
         * isModifyPrice is stored as an int and read back only as a boolean through
         * getIsModifyPrice, never as its raw number.
         */
        private int isModifyPrice;
        private int modifyPrice;
        private int orderPrice;
        private int sendCarriage;
        private String statusText;
        private int takeCarriage;
        private int mercId;
        /**
         * userInfo stays null until set, so callers reading customer fields through getUserInfo()
         * must check for null first.
         */
        private UserInfoBean userInfo;
        private int userId;
        private int paymentPrice;
        private int mode;
        private int pricingMode;
        private int priority;
        private int cityId;
        private String sendDate;
        private String transNo;
        private Integer storeId;

        public Integer getStoreMark() {
            return storeMark;
        }

        public void setStoreMark(Integer storeMark) {
            this.storeMark = storeMark;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUnionName() {
            return unionName;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

        /**
         * factoryTransNo, createCnt, orderPrice, sendCarriage and takeCarriage have getters but no
         * setters in this class, so outside code can only read them.
         */
        public String getFactoryTransNo() {
            return factoryTransNo;
        }

        public int getCreateCnt() {
            return createCnt;
        }

        /**
         * Turns the stored int into a boolean: only the value 1 gives true. For example, 1 gives
         * true, while 0, 2 or -1 all give false, and so does an unset field, since an int field
         * defaults to 0.
         */
        public boolean getIsModifyPrice() {
            boolean isChagePice = false;
            if (isModifyPrice == 1) {
                isChagePice = true;
            }
            return isChagePice;
        }

        /**
         * Stores any int unchanged; only a value of 1 later reads back as true through
         * getIsModifyPrice.
         */
        public void setIsModifyPrice(int isModifyPrice) {
            this.isModifyPrice = isModifyPrice;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getSendCarriage() {
            return sendCarriage;
        }

        public int getTakeCarriage() {
            return takeCarriage;
        }

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public Integer getStoreId() {
            return storeId;
        }

        /**
         * A null argument is ignored rather than stored, so storeId cannot be cleared through this
         * setter. For example, with storeId at 5, setStoreId(null) leaves 5 in place, while
         * setStoreId(7) replaces it with 7.
         */
        public void setStoreId(Integer storeId) {
            if (storeId != null) {
                this.storeId = storeId;
            }
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPaymentPrice() {
            return paymentPrice;
        }

        public void setPaymentPrice(int paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(int pricingMode) {
            this.pricingMode = pricingMode;
        }

        /**
         * createTime is a long, so values beyond the int range are kept whole.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Customer attached to the order header: a flat set of fields, each with a plain getter
         * and setter and no checks or conversions.
         */
        public static class UserInfoBean implements Serializable {

            private int id;
            private int mercId;
            private String cardName;
            private String phone;
            private String name;
            private int balance;
            private String headimgPath;
            private int cardDiscount;
            private int poInteger;
            private String cardNo;
            private String cardRights;
            private int verifyPhone;
            private int verifyAndriod;
            private int origin;
            /**
             * wxNickname is typed Object, so its getter can hand back any runtime type; if the
             * bean is filled by Gson, it takes whatever JSON value is present (a JSON number
             * arrives as a Double, for example), and callers must check the type before casting.
             */
            private Object wxNickname;
            private int sex;
            private int subscribe;
            private int wxId;
            private int verifyIos;
            private int status;
            private String rfidNo;
            private String unionName;

            public String getUnionName() {
                return unionName;
            }

            public void setUnionName(String unionName) {
                this.unionName = unionName;
            }

            public void setRfidNo(String rfidNo) {
                this.rfidNo = rfidNo;
            }

            public String getRfidNo() {
                return rfidNo;
            }

            public int getMercId() {
                return mercId;
            }

            public void setMercId(int mercId) {
                this.mercId = mercId;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public Object getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(Object wxNickname) {
                this.wxNickname = wxNickname;
            }

            public int getOrigin() {
                return origin;
            }

            public void setOrigin(int origin) {
                this.origin = origin;
            }

            public String getCardRights() {
                return cardRights;
            }

            public void setCardRights(String cardRights) {
                this.cardRights = cardRights;
            }

            public int getWxId() {
                return wxId;
            }

            public void setWxId(int wxId) {
                this.wxId = wxId;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public void setHeadimgPath(String headimgPath) {
                this.headimgPath = headimgPath;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public int getPoInteger() {
                return poInteger;
            }

            public void setPoInteger(int poInteger) {
                this.poInteger = poInteger;
            }

            public int getVerifyAndriod() {
                return verifyAndriod;
            }

            public void setVerifyAndriod(int verifyAndriod) {
                this.verifyAndriod = verifyAndriod;
            }

            public int getVerifyPhone() {
                return verifyPhone;
            }

            public void setVerifyPhone(int verifyPhone) {
                this.verifyPhone = verifyPhone;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCardDiscount() {
                return cardDiscount;
            }

            public void setCardDiscount(int cardDiscount) {
                this.cardDiscount = cardDiscount;
            }

            public int getVerifyIos() {
                return verifyIos;
            }

            public void setVerifyIos(int verifyIos) {
                this.verifyIos = verifyIos;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * One line item of the stock-in order. Most accessors read or write one field unchanged;
     * getBindCode and isClothing compute their result instead, and the serCeName field is reached
     * through an accessor pair with an unusual name.
     */
    public static class ProListBean implements Serializable {

        private String id;
        private int no;
        private int businessId;
        private String businessName;
        private int productId;
        private int type;
        private String scanCode;
        private String brandId;
        private String brandName;
        private String effectDesc;
        private int serviceAmt;
        private String productName;
        private int productUnit;
        private int count;
        private int saleType;
        private int subtotal;
        private String flawDesc;
        private String colorDesc;
        private String annexDesc;
        @SerializedName("ser ceName")
        private String serCeName;
        private int sortNo;
        private int createBy;
        private long createTime;
        /**
         * chgRemark, remark, tranType, hasRefund and tranNum are typed Object. Their getters can
         * return any runtime type, including null, so callers must check the type before casting.
         */
        private Object chgRemark;
        private int isCustomNum;
        /**
         * chgSubtotal is an Integer and stays null until set. setChgSubtotal takes an int, so once
         * a value is stored this setter cannot put it back to null.
         */
        private Integer chgSubtotal;
        private int picCnt;
        private int orderId;
        private String addServiceDesc;
        private int proServiceId;
        private Object remark;
        private Object tranType;
        private int proTypeId;
        private int discount;
        private Object hasRefund;
        private Object tranNum;
        private int saleAmt;
        private int userId;
        private String serviceName;
        private int addsrvAmt;
        private String productUnitText;
        private String mercBusinessId;
        private String bindCode;

        /**
         * Stores the code as given; the transformation happens only on the way out, in
         * getBindCode.
         */
        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        /**
         * A print flag for this single item, separate from StockinBean's own isEnablePrint; it has
         * a getter but no setter.
         */
        private boolean isEnablePrint;

        public boolean isEnablePrint() {
            return isEnablePrint;
        }

        public int getIsCustomNum() {
            return isCustomNum;
        }

        public void setIsCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
        }

        public Object getChgRemark() {
            return chgRemark;
        }

        public void setChgRemark(Object chgRemark) {
            this.chgRemark = chgRemark;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getProServiceId() {
            return proServiceId;
        }

        public void setProServiceId(int proServiceId) {
            this.proServiceId = proServiceId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        /**
         * Returns bindCode passed through CheckUtils.isEmptyString instead of the raw field, so
         * callers get that helper's result for a null or empty code. StrikeBean uses the same
         * helper on several of its getters.
         */
        public String getBindCode() {
            return CheckUtils.isEmptyString(bindCode);
        }

        /**
         * Returns true only when type equals 1. Any other type gives false, including 0, which is
         * what an unset int field holds.
         */
        public boolean isClothing() {

            return this.getType() == 1;
        }

        public int getType() {
            return type;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getHasRefund() {
            return hasRefund;
        }

        public void setHasRefund(Object hasRefund) {
            this.hasRefund = hasRefund;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(int productUnit) {
            this.productUnit = productUnit;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getTranType() {
            return tranType;
        }

        public void setTranType(Object tranType) {
            this.tranType = tranType;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public void setSaleAmt(int saleAmt) {
            this.saleAmt = saleAmt;
        }

        public String getMercBusinessId() {
            return mercBusinessId;
        }

        public void setMercBusinessId(String mercBusinessId) {
            this.mercBusinessId = mercBusinessId;
        }

        /**
         * Returns the boxed value, which is null if nothing was set; unboxing that result straight
         * to int throws a NullPointerException.
         */
        public Integer getChgSubtotal() {
            return chgSubtotal;
        }

        public String getProductUnitText() {
            return productUnitText;
        }

        public void setProductUnitText(String productUnitText) {
            this.productUnitText = productUnitText;
        }

        /**
         * The int argument is boxed into the Integer field, so after this call getChgSubtotal
         * never returns null.
         */
        public void setChgSubtotal(int chgSubtotal) {
            this.chgSubtotal = chgSubtotal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public void setPicCnt(int picCnt) {
            this.picCnt = picCnt;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getProTypeId() {
            return proTypeId;
        }

        public void setProTypeId(int proTypeId) {
            this.proTypeId = proTypeId;
        }

        public Object getTranNum() {
            return tranNum;
        }

        public void setTranNum(Object tranNum) {
            this.tranNum = tranNum;
        }

        public int getAddsrvAmt() {
            return addsrvAmt;
        }

        public void setAddsrvAmt(int addsrvAmt) {
            this.addsrvAmt = addsrvAmt;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String get_$SerCeName150() {
            return serCeName;
        }

        public void set_$SerCeName150(String serCeName) {
            this.serCeName = serCeName;
        }
    }
}
