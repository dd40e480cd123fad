/*
 * Holds the data for one item: descriptions, amounts, store and user details, scan code, and a
 * list of annex entries that repeat a subset of the item's fields. Every member is a plain getter
 * or setter over its own field except getType, which turns the int code into a boolean test. The
 * class extends BaseBean with itself as the type argument. It keeps no state shared between
 * instances and needs no order of calls. Fields not set keep Java defaults: null for Strings and
 * the list, 0 for numbers, false for isPaid.
 */
package com.zaldelor.pad.bean;

import java.util.List;

@SuppressWarnings({"JavaDoc", "unused"})
public class MarkprintBean extends BaseBean<MarkprintBean> {

    private String addServiceDesc;
    private String flawDesc;
    private String effectDesc;
    // isPaid, createTime and parentProName have getters but no setters in this class, so here they
    // are only read.
    private boolean isPaid;
    // Raw type code. getType exposes it only as a yes/no test against 1, so the int value itself
    // cannot be read back through this class.
    private int type;
    private long createTime;
    private String parentProName;
    private int no;
    // serviceAmt, discount and subtotal are separate ints. No method here computes subtotal from
    // the other two, so each must be set on its own.
    private int serviceAmt;
    private String colorDesc;
    private String annexDesc;
    private String userName;
    private String orderNo;
    private int storeId;
    private int discount;
    private int subtotal;
    private String productName;
    private String userPhone;
    private String serviceName;
    private String scanCode;
    private String tranText;
    private int tranNum;
    private int productCnt;

    // Each AnnexListBean repeats a subset of the outer item's fields. The list is null until set,
    // since no default is assigned.
    private List<AnnexListBean> annexList;
    // Kept as a String, unlike the int amounts, so it is returned exactly as stored with no
    // parsing.
    public String getShowWxProPrice() { return showWxProPrice; }
    private String showWxProPrice;

    public void setShowWxProPrice(String showWxProPrice) {
        this.showWxProPrice = showWxProPrice;
    }
    public String getParentProName() {
        return parentProName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(int serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getAddServiceDesc() {
        return addServiceDesc;
    }

    public void setAddServiceDesc(String addServiceDesc) {
        this.addServiceDesc = addServiceDesc;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    // Maps the int code to a boolean that is true only when type is exactly 1. A code of 0, 2 or a
    // negative number gives false; for example, setType(3) followed by getType() returns false.
    public boolean getType() {
        boolean isclothing = false;
        if(type == 1)
            isclothing =true;
        return isclothing;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    // storeName is declared at the end of the class, and this getter and setter use that field.
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public String getProductName() {
        return productName;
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

    public String getTranText() {
        return tranText;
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

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(String annexDesc) {
        this.annexDesc = annexDesc;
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

    // Holds one annex entry. Unlike the outer class, getType here returns the raw int code, and
    // tranNum is an Object rather than an int.
    public static class AnnexListBean {

        private int no;
        private int serviceAmt;
        private int discount;
        private int subtotal;
        private int type;
        private String productName;
        private String serviceName;
        private String tranText;
        /**
         * Typed as Object, so it holds whatever was set, such as a boxed number or null. Callers
         * must check the runtime type before treating it as a number.
         */
        private Object tranNum;
        private String scanCode;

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

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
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

        public String getTranText() {
            return tranText;
        }

        public void setTranText(String tranText) {
            this.tranText = tranText;
        }

        /**
         * Returns the stored Object unchanged; no conversion to int happens here.
         */
        public Object getTranNum() {
            return tranNum;
        }

        public void setTranNum(Object tranNum) {
            this.tranNum = tranNum;
        }
    }
    private String storeName;

}
