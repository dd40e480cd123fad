package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two uses: a reply whose data is plain text (for example the new order number), and one entry
 * {"id","name","amt"} of the JSON-array description fields (colour, flaw, effect, attachment,
 * add-on service). amt is the add-on price in fen. Only the entry fields are parcelled.
 */
public class StringBean extends BaseBean<String> implements Parcelable {

    private String id;
    private String name;
    private Integer amt;

    public StringBean() {
    }

    public StringBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getAmt() {
        return amt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.amt);
    }

    protected StringBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.amt = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<StringBean> CREATOR = new Parcelable.Creator<StringBean>() {
        @Override
        public StringBean createFromParcel(Parcel source) {
            return new StringBean(source);
        }

        @Override
        public StringBean[] newArray(int size) {
            return new StringBean[size];
        }
    };
}
