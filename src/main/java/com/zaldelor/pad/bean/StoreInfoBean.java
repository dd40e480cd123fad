/*
 * Carries one store's id and name from the list reply into the store chooser by flattening it into
 * a Parcel. writeToParcel writes the base part, then id, then name, and the Parcel constructor
 * must read them back in that same order.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store of storeInfo/list ("data":[...]). Passed to the store chooser in a
 * ParcelableArrayList.
 */
public class StoreInfoBean extends BaseListBean<StoreInfoBean> implements Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields go first to match super(in) in the Parcel constructor. Moving this
        // call would shift every later read to the wrong slot.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public StoreInfoBean() {
    }

    protected StoreInfoBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<StoreInfoBean> CREATOR = new Parcelable.Creator<StoreInfoBean>() {
        @Override
        public StoreInfoBean createFromParcel(Parcel source) {
            return new StoreInfoBean(source);
        }

        @Override
        public StoreInfoBean[] newArray(int size) {
            return new StoreInfoBean[size];
        }
    };
}
