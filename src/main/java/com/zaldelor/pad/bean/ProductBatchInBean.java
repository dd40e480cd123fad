/*
 * Holds one product row of a batch-in list: order and user data, product name and scan code,
 * status values and texts, and selection flags. It extends BaseListBean with its own type and
 * travels through Android Parcels. writeToParcel lets the base class write first and then writes
 * this class's fields in a fixed order. The Parcel constructor reads them back in that same order
 * after super(in), and CREATOR builds instances through that constructor. bindCode is returned
 * through CheckUtils.isEmptyString instead of directly.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.pad.utils.CheckUtils;

public class ProductBatchInBean extends BaseListBean<ProductBatchInBean> {
    private boolean isOrder; //是否是录单详情
    /**
     * Selection flag, false by default, sent through the parcel as a single byte.
     */
    private boolean check;
    private String storeName;
    private String outId;
    private String orderNo;
    private String orderId;
    private String userPhone;
    private int orderProType;
    private String serviceName;
    private String userName;
    private int userId;
    private String productName;
    private String scanCode;
    private String inId;
    private long createTime;
    private int subtotal;
    private String statusText;
    private String id;
    private String orderProId;
    private String proStatusText;
    private int status;
    //判断是否已录单
    private int isFactoryStatus;
    private String factoryStatusText;
    /**
     * Separate from isFactoryStatus; both are ints and both go into the parcel, isFactoryStatus
     * right after isOrder and factoryStatus right after factoryStatusText.
     */
    private int factoryStatus;
    private String bindCode;
    /**
     * Written last to the parcel, so a new field appended after it must be added at the end of
     * both writeToParcel and the Parcel constructor.
     */
    private boolean isFinish;

    /**
     * Does not return the raw field. The value goes through CheckUtils.isEmptyString first, so
     * what callers see depends on that helper as well as on bindCode.
     */
    public String getBindCode() {
        return CheckUtils.isEmptyString(bindCode);
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setIsFactoryStatus(int isFactoryStatus) {
        this.isFactoryStatus = isFactoryStatus;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public void setFactoryStatusText(String factoryStatusText) {
        this.factoryStatusText = factoryStatusText;
    }

    public void setFactoryStatus(int factoryStatus) {
        this.factoryStatus = factoryStatus;
    }

    public String getFactoryStatusText() {
        return factoryStatusText;
    }

    public int getFactoryStatus() {
        return factoryStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOutId() {
        return outId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getOrderProType() {
        return orderProType;
    }

    public void setOrderProType(int orderProType) {
        this.orderProType = orderProType;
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

    public String getInId() {
        return inId;
    }

    public void setInId(String inId) {
        this.inId = inId;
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

    public String getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(String orderProId) {
        this.orderProId = orderProId;
    }

    public String getProStatusText() {
        return proStatusText;
    }

    public void setProStatusText(String proStatusText) {
        this.proStatusText = proStatusText;
    }

    public int getStatus() {
        return status;
    }

    public int getIsFactoryStatus() {
        return isFactoryStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first. The Parcel constructor calls super(in) before its own reads, so
        // the base class must read exactly what it writes here, or every later field shifts.
        super.writeToParcel(dest, flags);
        // From here on the write order is the parcel format. Each line must match the read at the
        // same position in the Parcel constructor: storeName, then outId, then the check byte, and
        // so on.
        dest.writeString(this.storeName);
        dest.writeString(this.outId);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderId);
        dest.writeString(this.userPhone);
        dest.writeInt(this.orderProType);
        dest.writeString(this.serviceName);
        dest.writeString(this.userName);
        dest.writeInt(this.userId);
        dest.writeString(this.productName);
        dest.writeString(this.scanCode);
        dest.writeString(this.inId);
        // createTime is the only long. writeLong here pairs with readLong; writing it with
        // writeInt would misalign every field after it.
        dest.writeLong(this.createTime);
        dest.writeInt(this.subtotal);
        dest.writeString(this.statusText);
        dest.writeString(this.id);
        dest.writeString(this.orderProId);
        dest.writeString(this.proStatusText);
        dest.writeInt(this.status);
        dest.writeByte(this.isOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isFactoryStatus);
        dest.writeString(this.factoryStatusText);
        dest.writeInt(this.factoryStatus);
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default: null strings, 0 numbers and false flags.
     */
    public ProductBatchInBean() {
    }

    /**
     * Reads in the order writeToParcel wrote, starting with super(in) for the base fields.
     */
    protected ProductBatchInBean(Parcel in) {
        super(in);
        this.storeName = in.readString();
        this.outId = in.readString();
        this.check = in.readByte() != 0;
        this.orderNo = in.readString();
        this.orderId = in.readString();
        this.userPhone = in.readString();
        this.orderProType = in.readInt();
        this.serviceName = in.readString();
        this.userName = in.readString();
        this.userId = in.readInt();
        this.productName = in.readString();
        this.scanCode = in.readString();
        this.inId = in.readString();
        this.createTime = in.readLong();
        this.subtotal = in.readInt();
        this.statusText = in.readString();
        this.id = in.readString();
        this.orderProId = in.readString();
        this.proStatusText = in.readString();
        this.status = in.readInt();
        this.isOrder = in.readByte() != 0;
        this.isFactoryStatus = in.readInt();
        this.factoryStatusText = in.readString();
        this.factoryStatus = in.readInt();
        this.isFinish = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances through this object. createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ProductBatchInBean> CREATOR = new Parcelable.Creator<ProductBatchInBean>() {
        @Override
        public ProductBatchInBean createFromParcel(Parcel source) {
            return new ProductBatchInBean(source);
        }

        @Override
        public ProductBatchInBean[] newArray(int size) {
            return new ProductBatchInBean[size];
        }
    };
}
