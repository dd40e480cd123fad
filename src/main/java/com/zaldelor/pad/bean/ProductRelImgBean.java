/*
 * Holds one image record tied to an order product: two ids, a camera image and a compressed image
 * string, a creator, a creation time and a check flag. After the base class writes its part,
 * writeToParcel adds this class's seven fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRelImgBean extends BaseListBean<ProductRelImgBean> {
    private int id;
    private int orderProId;
    private String cameraImg;
    private String compressImg;
    private int createBy;
    private long createTime;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Sets only the image string and the flag; every other field stays 0 or null until its setter
     * runs.
     */
    public ProductRelImgBean(String cameraImg, boolean isCheck) {
        this.cameraImg = cameraImg;
        this.isCheck = isCheck;
    }

    /**
     * Leaves isCheck false along with the numeric defaults.
     */
    public ProductRelImgBean(String cameraImg) {
        this.cameraImg = cameraImg;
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

    public String getCameraImg() {
        return cameraImg;
    }

    public void setCameraImg(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    public Object getCompressImg() {
        return compressImg;
    }

    public void setCompressImg(String compressImg) {
        this.compressImg = compressImg;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.orderProId);
        dest.writeString(this.cameraImg);
        dest.writeString(this.compressImg);
        dest.writeInt(this.createBy);
        dest.writeLong(this.createTime);
        // The flag goes last as one byte, 1 or 0; the Parcel constructor reads it last and treats
        // any non-zero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the same seven values in the order writeToParcel wrote them, after super(in) has
     * consumed the base fields; reading createTime with anything but readLong would shift the flag
     * byte.
     */
    protected ProductRelImgBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.orderProId = in.readInt();
        this.cameraImg = in.readString();
        this.compressImg = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readLong();
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductRelImgBean> CREATOR = new Parcelable.Creator<ProductRelImgBean>() {
        @Override
        public ProductRelImgBean createFromParcel(Parcel source) {
            return new ProductRelImgBean(source);
        }

        @Override
        public ProductRelImgBean[] newArray(int size) {
            return new ProductRelImgBean[size];
        }
    };
}
