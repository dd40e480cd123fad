/*
 * Carries the time slots of one reply and lets each slot be written to a Parcel and rebuilt from
 * it, so a list of slots can be handed to another screen with each slot's check mark intact.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reply of serviceTime/list: the pickup time slots in data.list.
 */
public class serviceTimeBean extends BaseBean<serviceTimeBean> {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * One time slot, time as "HH:mm-HH:mm". ischeck is the local selection in the chooser, to
     * which the slots are passed in a ParcelableArrayList.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String time;
        private boolean ischeck;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, time and the check mark in that order. The Parcel constructor reads them back
         * in the same order, so a new field must go in the same place in both, or every later
         * value is read into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.time);
            // The mark travels as a single byte: 1 when checked and 0 otherwise.
            dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.time = in.readString();
            // Any non-zero byte counts as checked, which matches the 1 written for true.
            this.ischeck = in.readByte() != 0;
        }

        /**
         * Android finds this static CREATOR by its name and uses it to rebuild ListBean objects,
         * for example when a receiver calls getParcelableArrayList on its arguments.
         */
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
