/*
 * Holds the card-level list reply. The outer bean is not Parcelable, but each ListBean element is,
 * so the levels alone can be passed to the chooser. ListBean writes id, name, def and check, and
 * reads them back in that order.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of userCard/listForSelect: the card levels in data.list.
 */
public class VipLeverBean extends BaseBean<VipLeverBean> {

    /**
     * May be null if the reply has no list. getList returns the field itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One card level. def marks the level preselected for a new member; check is the local
     * selection in the chooser, to which the levels are passed in a ParcelableArrayList.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String name;
        private boolean def;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * A plain boolean, so a missing field reads as false and the level is not preselected.
         */
        public boolean getDef() {
            return def;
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
            dest.writeString(this.id);
            dest.writeString(this.name);
            // Each boolean is stored as one byte, 1 for true, and read back as true for any
            // non-zero byte. def comes before check on both sides.
            dest.writeByte(this.def ? (byte) 1 : (byte) 0);
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        public ListBean() {
        }

        /**
         * The reads mirror writeToParcel exactly. Adding a field means adding it at the same
         * position in both places.
         */
        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.def = in.readByte() != 0;
            this.check = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
