/*
 * Carries one member group, with its id, name and local check flag, through a Parcel.
 * writeToParcel and the Parcel constructor handle the base part first, then id, name and check, in
 * that exact order.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member group of userGroup/sideCnt and userGroup/list ("data":[...]). check is the local
 * selection in the chooser, to which the groups are passed in a ParcelableArrayList.
 */
public class VipGroupBean extends BaseListBean<VipGroupBean> implements Parcelable {

    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super(in) in the constructor reads the base part first, so this call must stay first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The flag is stored as the byte 1 or 0 and read back as true for any non-zero byte, so a
        // selection survives the trip to the chooser.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public VipGroupBean() {
    }

    protected VipGroupBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VipGroupBean> CREATOR = new Parcelable.Creator<VipGroupBean>() {
        @Override
        public VipGroupBean createFromParcel(Parcel source) {
            return new VipGroupBean(source);
        }

        @Override
        public VipGroupBean[] newArray(int size) {
            return new VipGroupBean[size];
        }
    };
}
