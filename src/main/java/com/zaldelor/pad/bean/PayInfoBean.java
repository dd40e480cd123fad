/*
 * Carries the payment options and amounts for an order and can be passed between Android
 * components through a Parcel. The outer bean writes its own fields, then nests one UPayCardBean
 * through writeParcelable and a list of PaySignListBean entries through writeTypedList. Each of
 * the three classes rebuilds itself in a protected Parcel constructor that reads in exactly the
 * order its writeToParcel wrote. Two getters change state as they read: getCpnUseBalance fills in
 * a missing value and getShouldPrice clamps a negative price. writeToParcel reads the fields
 * directly, so what is parcelled depends on whether those getters ran first.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable lets instances travel in an Intent or Bundle. Any field added must also be added to
 * writeToParcel and to the Parcel constructor.
 */
public class PayInfoBean extends BaseBean<PayInfoBean> implements Parcelable {
    private String orderId;
    private int carriage;
    private boolean isEnableWx;
    private boolean isEnableAli;
    private int payablePrice;
    private boolean isEnableUnion;
    private int discount;
    private int orderPrice;
    private boolean isEnableCash;
    private String userId;
    /**
     * Boxed so that an unset price stays null. It is parcelled with writeValue, which also records
     * null.
     */
    private Integer modifyPrice;
    private int balance;
    private int payBalance;
    private int shouldPrice;
    private int couponAmt;

    /**
     * Boxed like modifyPrice. A null here is replaced by 1 only when getCpnUseBalance is called.
     */
    private Integer cpnUseBalance;
    private String cpnRelId;

    private List<PaySignListBean> paySignList;

    private boolean isEnableOther;
    /**
     * Starts false on a new instance and is carried through the parcel as one byte.
     */
    private boolean isUseUPay = false;

    public void setUseUPay(boolean useUPay) {
        isUseUPay = useUPay;
    }

    public boolean isUseUPay() {
        return isUseUPay;
    }

    public List<PaySignListBean> getPaySignList() {
        return paySignList;
    }

    public boolean isEnableOther() {
        return isEnableOther;
    }

    public UPayCardBean getUPayCard() {
        return uPayCard;
    }

    public void setUPayCard(UPayCardBean uPayCard) {
        this.uPayCard = uPayCard;
    }

    /**
     * Nullable nested card. writeParcelable and readParcelable carry a null card through the round
     * trip as null.
     */
    private UPayCardBean uPayCard;

    public String getCpnRelId() {
        return cpnRelId;
    }

    public void setCpnRelId(String cpnRelId) {
        this.cpnRelId = cpnRelId;
    }

    /**
     * Besides filling in the default, this call changes what is parcelled: after it runs,
     * writeToParcel stores 1 instead of null.
     */
    public Integer getCpnUseBalance() {
        if (cpnUseBalance == null) {
            // unset values default to 1 and are stored
            cpnUseBalance = 1;
        }
        return cpnUseBalance;
    }

    public void setCpnUseBalance(Integer cpnUseBalance) {
        this.cpnUseBalance = cpnUseBalance;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    /**
     * Clamps a negative price to 0 and writes the clamped value back into the field. For example,
     * shouldPrice -150 returns 0 and leaves 0 stored. writeToParcel reads the field directly, so a
     * negative value is parcelled as is unless this getter ran first.
     */
    public int getShouldPrice() {
        shouldPrice = shouldPrice < 0 ? 0 : shouldPrice;
        return shouldPrice;
    }

    public void setShouldPrice(int shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    /**
     * balance has no setter; within this class it is assigned only by the Parcel constructor.
     */
    public int getBalance() {
        return balance;
    }


    public void setPayBalance(int payBalance) {
        this.payBalance = payBalance;
    }

    public int getPayBalance() {
        return payBalance;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCarriage() {
        return carriage;
    }

    public void setCarriage(int carriage) {
        this.carriage = carriage;
    }

    public boolean isIsEnableWx() {
        return isEnableWx;
    }

    public void setIsEnableWx(boolean isEnableWx) {
        this.isEnableWx = isEnableWx;
    }

    public boolean isIsEnableAli() {
        return isEnableAli;
    }

    public void setIsEnableAli(boolean isEnableAli) {
        this.isEnableAli = isEnableAli;
    }

    public int getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(int payablePrice) {
        this.payablePrice = payablePrice;
    }

    public boolean isIsEnableUnion() {
        return isEnableUnion;
    }

    public void setIsEnableUnion(boolean isEnableUnion) {
        this.isEnableUnion = isEnableUnion;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public boolean isIsEnableCash() {
        return isEnableCash;
    }

    public void setIsEnableCash(boolean isEnableCash) {
        this.isEnableCash = isEnableCash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getModifyPrice() {
        return modifyPrice;
    }

    /**
     * Takes a primitive int that is autoboxed, so once set, modifyPrice cannot be put back to null
     * through this setter.
     */
    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    /**
     * One payment option entry made of three Strings, parcelled in the order val, showName, name.
     */
    public static class PaySignListBean implements Parcelable {

        private String val;
        private String showName;
        private String name;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All three values are Strings, so swapping two writes here or two reads in the
            // constructor would silently swap their values without any error.
            dest.writeString(this.val);
            dest.writeString(this.showName);
            dest.writeString(this.name);
        }

        public PaySignListBean() {
        }

        protected PaySignListBean(Parcel in) {
            this.val = in.readString();
            this.showName = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<PaySignListBean> CREATOR = new Parcelable.Creator<PaySignListBean>() {
            @Override
            public PaySignListBean createFromParcel(Parcel source) {
                return new PaySignListBean(source);
            }

            @Override
            public PaySignListBean[] newArray(int size) {
                return new PaySignListBean[size];
            }
        };
    }


    public PayInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in PayInfoBean(Parcel). A field
        // inserted in one place but not the other shifts every later read and corrupts the values
        // that follow.
        dest.writeString(this.orderId);
        dest.writeInt(this.carriage);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isEnableWx ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableAli ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payablePrice);
        dest.writeByte(this.isEnableUnion ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discount);
        dest.writeInt(this.orderPrice);
        dest.writeByte(this.isEnableCash ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        // writeValue stores a type tag before the value, so a null Integer comes back as null,
        // which writeInt could not do.
        dest.writeValue(this.modifyPrice);
        dest.writeInt(this.balance);
        dest.writeInt(this.payBalance);
        dest.writeInt(this.shouldPrice);
        dest.writeInt(this.couponAmt);
        dest.writeValue(this.cpnUseBalance);
        dest.writeString(this.cpnRelId);
        dest.writeByte(this.isUseUPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableOther ? (byte) 1 : (byte) 0);
        // The card's own writeToParcel runs nested at this point in the stream, so its fields sit
        // between isEnableOther and the sign list.
        dest.writeParcelable(this.uPayCard, flags);
        // writeTypedList writes each element without its class name. A null list is written as
        // length -1 and read back by createTypedArrayList as null.
        dest.writeTypedList(this.paySignList);
    }

    protected PayInfoBean(Parcel in) {
        this.orderId = in.readString();
        this.carriage = in.readInt();
        this.isEnableWx = in.readByte() != 0;
        this.isEnableAli = in.readByte() != 0;
        this.payablePrice = in.readInt();
        this.isEnableUnion = in.readByte() != 0;
        this.discount = in.readInt();
        this.orderPrice = in.readInt();
        this.isEnableCash = in.readByte() != 0;
        this.userId = in.readString();
        // readValue returns Object, so the cast is needed. The class loader lets it resolve the
        // stored type tag.
        this.modifyPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balance = in.readInt();
        this.payBalance = in.readInt();
        this.shouldPrice = in.readInt();
        this.couponAmt = in.readInt();
        this.cpnUseBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cpnRelId = in.readString();
        this.isUseUPay = in.readByte() != 0;
        this.isEnableOther = in.readByte() != 0;
        // The UPayCardBean class loader is passed so the nested card's class can be found when it
        // is rebuilt.
        this.uPayCard = in.readParcelable(UPayCardBean.class.getClassLoader());
        this.paySignList = in.createTypedArrayList(PaySignListBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild PayInfoBean instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<PayInfoBean> CREATOR = new Parcelable.Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel source) {
            return new PayInfoBean(source);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    /**
     * Card attached to a payment. Its flag fields are ints that the getters turn into booleans,
     * and it parcels its fields in declaration-like order.
     */
    public static class UPayCardBean implements Parcelable {

        private int timeEnable;
        /**
         * balance has no setter; within this class it is assigned only by the Parcel constructor.
         */
        private int balance;
        private int userCardRelId;
        private int payRatio;

        public int getTimeEnable() {
            return timeEnable;
        }

        public void setTimeEnable(int timeEnable) {
            this.timeEnable = timeEnable;
        }

        public int getBalance() {
            return balance;
        }

        public int getUserCardRelId() {
            return userCardRelId;
        }

        public void setUserCardRelId(int userCardRelId) {
            this.userCardRelId = userCardRelId;
        }

        public int getPayRatio() {
            return payRatio;
        }

        public void setPayRatio(int payRatio) {
            this.payRatio = payRatio;
        }

        /**
         * 是否使用优惠券
         */
        public boolean getUseCoupon() {
            return useCoupon == 1;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }

        /**
         * useCoupon and isEnable are int codes. getUseCoupon and getIsEnable return true only for
         * exactly 1, so 2 gives false, while the parcel keeps the raw int and 2 survives a round
         * trip.
         */
        private int useCoupon;
        private int rfidId;
        private int isEnable;

        public int getRfidId() {
            return rfidId;
        }

        public void setRfidId(int rfidId) {
            this.rfidId = rfidId;
        }

        public boolean getIsEnable() {
            return isEnable == 1;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must equal the read order in UPayCardBean(Parcel): seven ints, then
            // the name String.
            dest.writeInt(this.timeEnable);
            dest.writeInt(this.balance);
            dest.writeInt(this.userCardRelId);
            dest.writeInt(this.payRatio);
            dest.writeInt(this.useCoupon);
            dest.writeInt(this.rfidId);
            dest.writeInt(this.isEnable);
            dest.writeString(this.name);
        }

        public UPayCardBean() {
        }

        protected UPayCardBean(Parcel in) {
            this.timeEnable = in.readInt();
            this.balance = in.readInt();
            this.userCardRelId = in.readInt();
            this.payRatio = in.readInt();
            this.useCoupon = in.readInt();
            this.rfidId = in.readInt();
            this.isEnable = in.readInt();
            this.name = in.readString();
        }

        public  static final Parcelable.Creator<UPayCardBean> CREATOR = new Parcelable.Creator<UPayCardBean>() {
            @Override
            public UPayCardBean createFromParcel(Parcel source) {
                return new UPayCardBean(source);
            }

            @Override
            public UPayCardBean[] newArray(int size) {
                return new UPayCardBean[size];
            }
        };
    }
}
