/*
 * Holds one coupon record and passes it between Android components as a Parcelable. writeToParcel
 * first lets BaseListBean write its own data, then writes every field of this class in a fixed
 * sequence. The protected Parcel constructor calls super(in) and reads the fields back in exactly
 * that sequence, and CREATOR builds instances through it. Several getters turn int flags into
 * booleans by comparing them with 1 or 0.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupons extends BaseListBean<Coupons> {


    /**
     * Changes only through setCheck and is parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean check;
    public String mercId;
    public long timeEnd;
    public int amount;
    public String orderId;
    public String cityId;
    public String storeId;
    public String couponId;
    public String userId;
    /**
     * Boxed Integer so it can be null; it and isOverdue are written with writeValue, which records
     * the null case, instead of writeInt.
     */
    public Integer fullAmount;
    public long usedTime;
    public long timeStart;
    public Integer isOverdue;
    public String statusText;
    public String status;
    private String couponRuleName;
    private int useStatus;
    private int useBalance;
    private String useStatusText;
    private int isValid;
    private int enableUse;



    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    /**
     * Only the exact code 1 yields true; 0, 2 or any other value yields false.
     */
    public boolean getEnableUse() {
        boolean IsOtAllow = false;
        if (enableUse == 1) {
            IsOtAllow = true;
        }
        return IsOtAllow;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setEnableUse(int enableUse) {
        this.enableUse = enableUse;
    }

    /**
     * Follows the same rule as getEnableUse, where 1 gives true and anything else gives false.
     * setUseStatus stores only 1 or 0, so a value set through it round-trips unchanged.
     */
    public boolean getUseStatus() {
        boolean useStatu;
        if (useStatus == 1) {
            useStatu = true;
        } else {
            useStatu = false;
        }
        return useStatu;
    }

    public void setUseStatus(boolean useStatus) {
        if (useStatus) {
            this.useStatus = 1;
        } else {
            this.useStatus = 0;
        }
    }

    public String getUseStatusText() {
        return useStatusText;
    }

    public String getCouponRuleName() {
        return couponRuleName;
    }

    public String getMercId() {
        return mercId;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getFullAmount() {
        return fullAmount;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public long getTimeStart() {
        return timeStart;
    }

    /**
     * Derived from isValid rather than from the isOverdue field: isValid 0 returns true, and any
     * other value, for example 1, returns false.
     */
    public boolean getIsOverdue() {
        boolean isValid = false;
        if (getIsValid() == 0) {
            isValid = true;
        }
        return isValid;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }



    /**
     * These public fields are parcelled between useStatusText and isValid, so moving any of them
     * means changing both writeToParcel and the Parcel constructor.
     */
    public String name;
    public String type;
    public String valid_date;
    public String available_condition;
    public String credits;
    public String id;
    public String out_of_date;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getAvailable_condition() {
        return available_condition;
    }

    public void setAvailable_condition(String available_condition) {
        this.available_condition = available_condition;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_of_date() {
        return out_of_date;
    }

    public void setOut_of_date(String out_of_date) {
        this.out_of_date = out_of_date;
    }


    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match a read in the Parcel constructor in both type and position. Adding,
     * dropping or reordering a field on one side only shifts every later read and corrupts the
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs before this class's fields because the constructor reads the parent's data first
        // through super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.mercId);
        dest.writeLong(this.timeEnd);
        dest.writeInt(this.amount);
        dest.writeString(this.orderId);
        dest.writeString(this.cityId);
        dest.writeString(this.storeId);
        dest.writeString(this.couponId);
        dest.writeString(this.userId);
        dest.writeValue(this.fullAmount);
        dest.writeLong(this.usedTime);
        dest.writeLong(this.timeStart);
        dest.writeValue(this.isOverdue);
        dest.writeString(this.statusText);
        dest.writeString(this.status);
        dest.writeString(this.couponRuleName);
        dest.writeInt(this.useStatus);
        dest.writeString(this.useStatusText);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.valid_date);
        dest.writeString(this.available_condition);
        dest.writeString(this.credits);
        dest.writeString(this.id);
        dest.writeString(this.out_of_date);
        dest.writeInt(this.isValid);
        dest.writeByte(this.check ? (byte)1 : (byte)0);
        dest.writeInt(this.enableUse);
        dest.writeInt(this.useBalance);
    }

    public Coupons() {
    }

    protected Coupons(Parcel in) {
        super(in);
        this.mercId = in.readString();
        this.timeEnd = in.readLong();
        this.amount = in.readInt();
        this.orderId = in.readString();
        this.cityId = in.readString();
        this.storeId = in.readString();
        this.couponId = in.readString();
        this.userId = in.readString();
        // readValue with Integer's class loader returns either the boxed value or null, matching
        // the writeValue call for this field.
        this.fullAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usedTime = in.readLong();
        this.timeStart = in.readLong();
        this.isOverdue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusText = in.readString();
        this.status = in.readString();
        this.couponRuleName = in.readString();
        this.useStatus = in.readInt();
        this.useStatusText = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.valid_date = in.readString();
        this.available_condition = in.readString();
        this.credits = in.readString();
        this.id = in.readString();
        this.out_of_date = in.readString();
        this.isValid = in.readInt();
        // Any nonzero byte means true, which mirrors the 1 or 0 byte written for check.
        this.check = in.readByte() != 0;
        this.enableUse = in.readInt();
        this.useBalance = in.readInt();
    }

    /**
     * Android finds this static field by name when it unparcels a Coupons; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
        }

        @Override
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };
}
