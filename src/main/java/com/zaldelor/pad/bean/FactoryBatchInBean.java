/*
 * Holds one factory batch-in record: counts, status codes, worker, logistics and store details,
 * and a list of ProductBatchInBean items. Most members are plain get/set pairs, but several
 * getters convert the field instead of returning it. Int flags become booleans by comparison with
 * 1 or 3, the clothing and accessory counts come back as display strings, and scanCode passes
 * through CheckUtils. The only constructor takes name, time and isgreed, so every other field
 * starts at its Java default.
 */
package com.zaldelor.pad.bean;

import com.zaldelor.pad.utils.CheckUtils;

import java.util.List;

public class FactoryBatchInBean extends BaseBean<FactoryBatchInBean> {

    private String name;
    private long time;
    private boolean isgreed;

    private int mercId;
    private String finishText;//完成状态文字
    private int isFinish;//完成状态
    /**
     * The class has no setter for this flag and never assigns it, so an instance built through the
     * constructor reports false from isFinishStockIn.
     */
    private boolean isFinishStockIn;//入库完成
    private String code;
    /**
     * Typed Object, so its runtime type depends on whatever set it, and callers must check it
     * before casting.
     */
    private Object factoryId;
    private int productCnt;//衣服数量
    private int annexCnt;//配件数量
    private String factoryWorkName;
    private String factoryName;
    private int cityId;
    private int storeId;
    /**
     * These work times are longs kept exactly as given; no getter here converts or formats them.
     */
    private long factoryWorkTime;
    private String logisticsWorkPhone;
    private String logisticsWorkName;//物流信息 ---送货人
    private long logisticsWorkTime;//物流信息 ---送货时间
    private String statusText;
    private long storeWorkTime;
    private String storeName;
    private String id;
    /**
     * Raw status code: getStatus returns it unchanged, and getStatusFinish tests it for 3.
     */
    private int status;
    private String orderNo;
    private String orderId;
    /**
     * Exposed only as a boolean through getIsFactoryConfirm. Like orderNo, orderId, scanCode and
     * proList, it has a getter but no setter here.
     */
    private int isFactoryConfirm;
    private int isEnterType;
    private String scanCode;
    private List<ProductBatchInBean> proList;


    /**
     * True only when the code is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean getIsFactoryConfirm() {
        return isFactoryConfirm == 1 ? true : false;
    }

    /**
     * Returns scanCode after CheckUtils.isEmptyString has processed it, not the raw field, so null
     * and empty handling is whatever that helper does.
     */
    public String getScanCode() {
        return CheckUtils.isEmptyString(scanCode);
    }

    /**
     * Returns the held list itself, or null when nothing has assigned it; changes made through the
     * result affect this bean.
     */
    public List<ProductBatchInBean> getProList() {
        return proList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The property name differs from the field: getEnterFactoryType and setEnterFactoryType read
     * and write isEnterType unchanged.
     */
    public int getEnterFactoryType() {
        return isEnterType;
    }

    public void setEnterFactoryType(int isEnterType) {
        this.isEnterType = isEnterType;
    }

    /**
     * Because this constructor is declared, Java adds no implicit no-arg constructor, so every
     * creation through new must supply name, time and isgreed.
     */
    public FactoryBatchInBean(String name, long time, boolean isgreed) {
        this.name = name;
        this.time = time;
        this.isgreed = isgreed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isgreed() {
        return isgreed;
    }

    public void setIsgreed(boolean isgreed) {
        this.isgreed = isgreed;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public String getFinishText() {
        return finishText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(Object factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * Returns display text rather than the number: productCnt 3 gives "衣服 3 件,". The setter takes
     * an int, so the getter and setter types differ and the raw count cannot be read on its own.
     */
    public String getProductCnt() {
        return "衣服 " + productCnt + " 件,";
    }

    /**
     * Adds the two counts before formatting, so productCnt 3 and annexCnt 2 give "共 5 件". This is
     * plain int addition, so counts whose total passes Integer.MAX_VALUE wrap to a negative
     * number.
     */
    public String getProductSum() {
        return "共 " + (productCnt + annexCnt) + " 件";
    }

    /**
     * Computes the same sum as getProductSum without the text, so 3 plus 2 returns 5.
     */
    public int getallProductSum() {
        return (productCnt + annexCnt);
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getFactoryWorkName() {
        return factoryWorkName;
    }

    public void setFactoryWorkName(String factoryWorkName) {
        this.factoryWorkName = factoryWorkName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * isFinish 1 gives true, and 0 or any other code gives false. The setter takes the raw int, so
     * this property's getter and setter types differ.
     */
    public boolean getIsFinish() {
        boolean isfinish = false;
        if (isFinish == 1) {
            isfinish = true;
        }
        return isfinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getFactoryWorkTime() {
        return factoryWorkTime;
    }

    public void setFactoryWorkTime(long factoryWorkTime) {
        this.factoryWorkTime = factoryWorkTime;
    }

    public String getLogisticsWorkPhone() {
        return logisticsWorkPhone;
    }

    public void setLogisticsWorkPhone(String logisticsWorkPhone) {
        this.logisticsWorkPhone = logisticsWorkPhone;
    }

    /**
     * Formats annexCnt the way getProductCnt formats the clothing count, so annexCnt 2 gives "附件 2
     * 件。". This text ends in a full stop, while the clothing text ends in a comma.
     */
    public String getAnnexCnt() {
        return "附件 " + annexCnt + " 件。";
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public String getLogisticsWorkName() {
        return logisticsWorkName;
    }

    public void setLogisticsWorkName(String logisticsWorkName) {
        this.logisticsWorkName = logisticsWorkName;
    }

    public long getLogisticsWorkTime() {
        return logisticsWorkTime;
    }

    public void setLogisticsWorkTime(long logisticsWorkTime) {
        this.logisticsWorkTime = logisticsWorkTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public long getStoreWorkTime() {
        return storeWorkTime;
    }

    public void setStoreWorkTime(long storeWorkTime) {
        this.storeWorkTime = storeWorkTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Works separately from getIsFinish: it checks the status code, not isFinish, and returns true
     * only for status 3, so status 1 or 2 gives false.
     */
    public boolean getStatusFinish() {
        boolean isfinish = false;
        if (status == 3) {
            isfinish = true;
        }
        return isfinish;
    }
    public boolean isFinishStockIn() {
        return isFinishStockIn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A static nested per-item record with its own ids, status codes and print flag; it shares no
     * fields with the enclosing batch.
     */
    public static class ProListBean {

        private long createTime;
        private String userPhone;
        /**
         * pid and the other Object-typed fields (takenTime, batchOutCode, factoryBracket,
         * factoryName, batchInCode, pScanCode and bindCode) hold whatever runtime type was stored,
         * so readers must check it before casting.
         */
        private Object pid;
        private int mercId;
        private int orderId;
        /**
         * Held as a raw String; this class does no parsing of it.
         */
        private String userJson;
        private int type;
        private Object takenTime;
        private String productName;
        private String tranTypeText;
        private int tranType;
        private int outBatch;
        private int statusVal;
        private Object batchOutCode;
        private Object factoryBracket;
        /**
         * The getter is named isIsEnablePrint, keeping the field's "is" prefix, and it pairs with
         * setIsEnablePrint.
         */
        private boolean isEnablePrint;
        private String storeName;
        private int id;
        private int isStoreStatus;
        private int isFactoryStatus;
        private String mercName;
        private String orderNo;
        private int inBatch;
        private Object factoryName;
        private String serviceName;
        private String userName;
        private int userId;
        private String scanCode;
        private Object batchInCode;
        private String statusText;
        private int subtotal;
        private Object pScanCode;
        private String storeBracket;
        private int tranNum;
        private Object bindCode;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public String getUserJson() {
            return userJson;
        }

        public void setUserJson(String userJson) {
            this.userJson = userJson;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public void setTranTypeText(String tranTypeText) {
            this.tranTypeText = tranTypeText;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public int getOutBatch() {
            return outBatch;
        }

        public void setOutBatch(int outBatch) {
            this.outBatch = outBatch;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        public Object getBatchOutCode() {
            return batchOutCode;
        }

        public void setBatchOutCode(Object batchOutCode) {
            this.batchOutCode = batchOutCode;
        }

        public boolean isIsEnablePrint() {
            return isEnablePrint;
        }

        public void setIsEnablePrint(boolean isEnablePrint) {
            this.isEnablePrint = isEnablePrint;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsStoreStatus() {
            return isStoreStatus;
        }

        public void setIsStoreStatus(int isStoreStatus) {
            this.isStoreStatus = isStoreStatus;
        }

        public int getIsFactoryStatus() {
            return isFactoryStatus;
        }

        public void setIsFactoryStatus(int isFactoryStatus) {
            this.isFactoryStatus = isFactoryStatus;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getInBatch() {
            return inBatch;
        }

        public void setInBatch(int inBatch) {
            this.inBatch = inBatch;
        }

        public Object getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(Object factoryName) {
            this.factoryName = factoryName;
        }

        public Object getTakenTime() {
            return takenTime;
        }

        public void setTakenTime(Object takenTime) {
            this.takenTime = takenTime;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public Object getBatchInCode() {
            return batchInCode;
        }

        public void setBatchInCode(Object batchInCode) {
            this.batchInCode = batchInCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * The accessor pair spells PScanCode with a capital P for the pScanCode field.
         */
        public Object getPScanCode() {
            return pScanCode;
        }

        public void setPScanCode(Object pScanCode) {
            this.pScanCode = pScanCode;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getStoreBracket() {
            return storeBracket;
        }

        public void setStoreBracket(String storeBracket) {
            this.storeBracket = storeBracket;
        }

        public Object getBindCode() {
            return bindCode;
        }

        public void setBindCode(Object bindCode) {
            this.bindCode = bindCode;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public Object getFactoryBracket() {
            return factoryBracket;
        }

        public void setFactoryBracket(Object factoryBracket) {
            this.factoryBracket = factoryBracket;
        }
    }
}
