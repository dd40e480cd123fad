/*
 * Holds one order's details: order and user identity, payment amount and status text, the send and
 * take groups of express data, counts, and a list of product lines with their current status. All
 * members are plain getters and setters, so the bean only carries values and computes nothing.
 * Each code field and its matching text field, and each count and its list, are stored
 * independently. The caller must keep each pair consistent. Unset fields keep Java defaults,
 * except sendCreateTime, which is boxed and so stays null.
 */
package com.zaldelor.pad.bean;

import java.util.List;

@SuppressWarnings({"JavaDoc", "unused"})
public class OrderInformationBean extends BaseBean<OrderInformationBean> {

    // The send* and take* fields form separate groups of values. Nothing here copies one group
    // into the other or checks one against the other.
    private String sendExpressNo;
    private String sendName;
    private String sendPhone;
    private String sendAddress;
    private String takeExpressNo;
    private String takeExpressTypeText;
    private String sendExpressTypeText;
    // The parcel count and weight are held as Strings, so they come back exactly as set, with no
    // numeric parsing or unit conversion.
    private String sendParcelCnt;
    private String sendWeight;
    // Boxed Long, so it stays null until set. Unboxing getSendCreateTime() into a long while it is
    // unset throws a NullPointerException.
    private Long sendCreateTime;
    // sendMode and takeMode are int codes kept beside the ready-made sendModeText and
    // takeModeText. Changing a code does not update its text, so both must be set together.
    private int sendMode;
    private int paymentPrice;
    private String payStatusText;
    private String takeModeText;
    private String sendModeText;
    private String userGroup;
    // userBalance and paymentPrice are primitive ints, so an unset value reads as 0 rather than
    // null.
    private int userBalance;
    private String orderNo;
    private String statusText;
    private String userName;
    private String userPhone;
    private String unionName;

    // userId is a String while orderId is an int, so the two identifiers differ in type and cannot
    // be swapped for each other.
    private String userId;
    // proCnt is a stored count. setProductList does not change it, so it can differ from
    // productList.size() unless the caller keeps the two in step.
    public int getProCnt() {
        return proCnt;
    }

    public void setProCnt(int proCnt) {
        this.proCnt = proCnt;
    }

    private int orderId;
    // annexCnt is stored as given and is not derived from any list in this class.
    private int annexCnt;
    private int takeMode;
    private int proCnt;
    // Null until set; getProductList does not substitute an empty list, so callers must check for
    // null before iterating.
    private List<ProductListBean> productList;

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getTakeExpressNo() {
        return takeExpressNo;
    }

    public void setTakeExpressNo(String takeExpressNo) {
        this.takeExpressNo = takeExpressNo;
    }

    public String getTakeExpressTypeText() {
        return takeExpressTypeText;
    }

    public void setTakeExpressTypeText(String takeExpressTypeText) {
        this.takeExpressTypeText = takeExpressTypeText;
    }

    public String getSendExpressNo() {
        return sendExpressNo;
    }

    public void setSendExpressNo(String sendExpressNo) {
        this.sendExpressNo = sendExpressNo;
    }

    public String getSendExpressTypeText() {
        return sendExpressTypeText;
    }

    public void setSendExpressTypeText(String sendExpressTypeText) {
        this.sendExpressTypeText = sendExpressTypeText;
    }

    public String getSendParcelCnt() {
        return sendParcelCnt;
    }

    public void setSendParcelCnt(String sendParcelCnt) {
        this.sendParcelCnt = sendParcelCnt;
    }

    public String getSendWeight() {
        return sendWeight;
    }

    public void setSendWeight(String sendWeight) {
        this.sendWeight = sendWeight;
    }

    public Long getSendCreateTime() {
        return sendCreateTime;
    }

    public void setSendCreateTime(Long sendCreateTime) {
        this.sendCreateTime = sendCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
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

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(int paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    // One product line of the order with its status text, the worker name and time for that
    // status, and binding codes. Here tranNum is a primitive int defaulting to 0, whereas
    // MarkprintBean.AnnexListBean types it as Object.
    public static class ProductListBean {

        /**
         * Primitive long, so an unset time reads as 0 rather than null.
         */
        private long statusTime;
        private String statusText;
        private String statusWorkName;
        private String productName;
        private String scanCode;
        private int type;
        /**
         * bindCode and bindAliasCode are separate Strings, and neither setter touches the other.
         */
        private String bindAliasCode;
        private String bindCode;
        /**
         * pid and id are distinct int fields that both default to 0. No method here relates one to
         * the other.
         */
        private int pid;
        private int id;
        private int tranNum;

        public String getStatusWorkName() {
            return statusWorkName;
        }

        public void setStatusWorkName(String statusWorkName) {
            this.statusWorkName = statusWorkName;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public String getStatusText() { return statusText; }

        public void setStatusText(String statusText) { this.statusText = statusText; }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBindAliasCode() {
            return bindAliasCode;
        }

        public void setBindAliasCode(String bindAliasCode) {
            this.bindAliasCode = bindAliasCode;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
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
    }
}
