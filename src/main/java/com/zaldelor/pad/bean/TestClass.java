/*
 * Holds order and product fields (order number, scan code, product and colour text, store, counts,
 * transaction values and creation time) with one getter and one setter per field and no other
 * logic. Unlike StrikeBean, every getter returns its field unchanged, so an unset String reads
 * back as null.
 */
package com.zaldelor.pad.bean;

public class TestClass extends BaseBean<TestClass> {

    private long createTime;
    private int curAnnexCnt;
    private String orderNo;
    private int productCnt;
    private String productName;
    private String scanCode;
    /**
     * storeId is a String here, where StrikeBean uses an int, so it can be null and need not hold
     * a number.
     */
    private String storeId;
    private String colorDesc;
    private String storeName;
    private int tranNum;
    private String tranText;

    public String getTranText() {
        return tranText;
    }

    public void setTranText(String tranText) {
        this.tranText = tranText;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getCurAnnexCnt() {
        return curAnnexCnt;
    }

    public void setCurAnnexCnt(int curAnnexCnt) {
        this.curAnnexCnt = curAnnexCnt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }
}
