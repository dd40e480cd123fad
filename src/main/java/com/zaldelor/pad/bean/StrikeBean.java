/*
 * Holds one record's order number, scan code, product and colour text, store, counts, transaction
 * number and text, certificate style and the customer's name and phone. Three getters
 * (getStoreName, getScanCode and getTranText) pass their field through CheckUtils.isEmptyString
 * instead of returning it raw; every other accessor reads or writes its field unchanged.
 */
package com.zaldelor.pad.bean;

import com.zaldelor.pad.utils.CheckUtils;

public class StrikeBean extends BaseBean<StrikeBean> {

    private long createTime;
    private int annexCnt;
    private String orderNo;
    private int productCnt;
    private String productName;
    private String scanCode;
    private int storeId;
    private String colorDesc;
    private String storeName;
    private int tranNum;
    private String tranText;
    /**
     * userName and userPhone start as the empty string, so on a new instance their getters return
     * a non-null value until a setter stores something else, null included.
     */
    private String userName = "";
    private String userPhone = "";
    private int certStyle;

    public int getCertStyle() {
        return certStyle;
    }

    public void setCertStyle(int certStyle) {
        this.certStyle = certStyle;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    /**
     * Goes through CheckUtils.isEmptyString, so the result for a null or empty storeName is
     * whatever that helper returns, not necessarily the raw field.
     */
    public String getStoreName() {
        return CheckUtils.isEmptyString(storeName);
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getScanCode() {
        return CheckUtils.isEmptyString(scanCode);
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getTranText() {
        return CheckUtils.isEmptyString(tranText);
    }

    public void setTranText(String tranText) {
        this.tranText = tranText;
    }

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
