/*
 * Holds one garment record and its accessories as plain fields with get/set pairs, plus a nested
 * Serializable type for each entry in annexList. No method computes or checks anything: each
 * getter returns the stored field as is, and each setter overwrites it. Lists are held by
 * reference, so an instance and whoever filled it share the same ProductRelImgBean and
 * AnnexListBean lists. Unset ints and longs read as 0, and unset Strings and lists read as null.
 */
package com.zaldelor.pad.bean;

import java.io.Serializable;
import java.util.List;

public class ClothingInformationBean extends BaseBean<ClothingInformationBean> {

    private String storeMark;
    private String colorDesc;
    private int productRelId;
    /**
     * An int code that this class does not interpret; getType returns it unchanged and setType
     * accepts any value.
     */
    private int type;
    private String orderNo;
    private String flawDesc;
    private String annexDesc;
    private String bindCode;
    private int orderId;
    private int id;
    private int tranNum;
    private String statusText;
    private String productName;
    private String bindAliasCode;
    private String storeName;
    /**
     * Typed long rather than int, like createTime, so values past Integer.MAX_VALUE fit without
     * wrapping.
     */
    private long statusTime;
    private String statusWorkName;
    private long createTime;
    private String serviceName;
    /**
     * Stored as a String, not a number, so any arithmetic on it needs parsing, and the caller has
     * to handle a null or non-numeric value.
     */
    private String picCnt;
    private String effectDesc;
    private String scanCode;
    private String addServiceDesc;
    /**
     * Stays null until setProductImgList runs, so readers should check for null as well as for an
     * empty list.
     */
    private List<ProductRelImgBean> productImgList;
    private List<AnnexListBean> annexList;
    private String brandName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreMark() {
        return storeMark;
    }

    public void setStoreMark(String storeMark) {
        this.storeMark = storeMark;
    }

    /**
     * Returns the held list itself, so adding or removing entries through the result also changes
     * this bean's list.
     */
    public List<ProductRelImgBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductRelImgBean> productImgList) {
        this.productImgList = productImgList;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getProductRelId() {
        return productRelId;
    }

    public void setProductRelId(int productRelId) {
        this.productRelId = productRelId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;

    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;

    }

    public String getStatusWorkName() {
        return statusWorkName;
    }

    public void setStatusWorkName(String statusWorkName) {
        this.statusWorkName = statusWorkName;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(String annexDesc) {
        this.annexDesc = annexDesc;
    }

    public String getPicCnt() {
        return picCnt;
    }

    public void setPicCnt(String picCnt) {
        this.picCnt = picCnt;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }



    public List<AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<AnnexListBean> annexList) {
        this.annexList = annexList;
    }

    /**
     * Describes one accessory entry inside annexList, with its own id, pid, status and code
     * fields, and shares no state with the enclosing record. It is static, so it exists without an
     * outer instance, and it implements Serializable itself.
     */
    public static class AnnexListBean implements Serializable {
        private boolean isChecked;//是否选中
        private int id;
        private int pid;
        private int tranNum;
        private String productName;
        private String scanCode;
        private long statusTime;
        private String statusWorkName;
        private String statusText;
        private String bindCode;
        /**
         * Typed Object, unlike the String bindAliasCode of the outer record, so readers must test
         * its runtime type before use. When this entry is Java-serialized, the value it holds must
         * itself be Serializable, or writing fails with NotSerializableException.
         */
        private Object bindAliasCode;

        /**
         * The accessor pair names the property checked while the field is isChecked. The flag
         * starts false and changes only through setChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public String getStatusWorkName() {
            return statusWorkName;
        }

        public void setStatusWorkName(String statusWorkName) {
            this.statusWorkName = statusWorkName;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }


        public Object getBindAliasCode() {
            return bindAliasCode;
        }

        public void setBindAliasCode(Object bindAliasCode) {
            this.bindAliasCode = bindAliasCode;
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

        /**
         * A plain int kept as given; nothing in this class ties it to the outer record's id.
         */
        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
