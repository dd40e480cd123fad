/*
 * One status entry: numeric ids, a status value with description and text, a creator id and name,
 * and a long creation time. It is Parcelable. The BaseListBean envelope is written first, then its
 * own ten fields in a fixed order that the Parcel constructor reads back the same way.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClothesOperateStatusBean extends BaseListBean<ClothesOperateStatusBean>
        implements Parcelable {


    private int createBy;
    private String statusDesc;
    private int statusVal;
    /**
     * Held as a long and parceled with writeLong and readLong, so values beyond the int range
     * survive the round trip.
     */
    private long createTime;
    private String statusText;
    private int id;
    private int orderProId;
    private int operType;
    private int kindId;
    private String createName;

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(int statusVal) {
        this.statusVal = statusVal;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * 0 means no file descriptors are stored in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel runs first so the httpCode, msg and list from BaseListBean lead the
     * parcel, matching super(in) in the reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.createBy);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.statusVal);
        dest.writeLong(this.createTime);
        dest.writeString(this.statusText);
        dest.writeInt(this.id);
        dest.writeInt(this.orderProId);
        dest.writeInt(this.operType);
        dest.writeInt(this.kindId);
        dest.writeString(this.createName);
    }

    /**
     * Needed alongside the Parcel constructor so an empty instance can be created and then filled
     * through the setters.
     */
    public ClothesOperateStatusBean() {
    }

    /**
     * Field order must match writeToParcel exactly: createBy, statusDesc, statusVal, createTime,
     * statusText, id, orderProId, operType, kindId, createName.
     */
    protected ClothesOperateStatusBean(Parcel in) {
        super(in);
        this.createBy = in.readInt();
        this.statusDesc = in.readString();
        this.statusVal = in.readInt();
        this.createTime = in.readLong();
        this.statusText = in.readString();
        this.id = in.readInt();
        this.orderProId = in.readInt();
        this.operType = in.readInt();
        this.kindId = in.readInt();
        this.createName = in.readString();
    }

    /**
     * Rebuilds instances through the protected constructor. This typed CREATOR lets Parcel code
     * restore this class rather than a plain BaseListBean.
     */
    public static final Parcelable.Creator<ClothesOperateStatusBean> CREATOR = new Parcelable.Creator<ClothesOperateStatusBean>() {
        @Override
        public ClothesOperateStatusBean createFromParcel(Parcel source) {
            return new ClothesOperateStatusBean(source);
        }

        @Override
        public ClothesOperateStatusBean[] newArray(int size) {
            return new ClothesOperateStatusBean[size];
        }
    };
}
