/*
 * Holds one address from the address list and carries it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with
 * BaseListBean's part first in both, because a Parcel keeps no field names. def and check are the
 * only fields with setters, so the chooser can move the default mark and the selection locally
 * without a new request.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One address of userAddress/list ("data":[...]). def == 1 marks the default address; check is
 * the local selection in the address chooser, to which the list is passed in a
 * ParcelableArrayList.
 */
public class AddressList extends BaseListBean<AddressList> implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String regionalDesc;
    private String detail;
    private int def;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionalDesc() {
        return regionalDesc;
    }

    public String getDetail() {
        return detail;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first; the Parcel constructor calls super(in) first to
        // match.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.regionalDesc);
        dest.writeString(this.detail);
        dest.writeInt(this.def);
        // The boolean goes in as a byte, 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building the bean from the reply.
     */
    public AddressList() {
    }

    protected AddressList(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.regionalDesc = in.readString();
        this.detail = in.readString();
        this.def = in.readInt();
        this.check = in.readByte() != 0;
    }

    /**
     * Android needs this CREATOR to rebuild the list read back from a ParcelableArrayList.
     */
    public static final Parcelable.Creator<AddressList> CREATOR = new Parcelable.Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };
}
