/*
 * Holds one station-scan reply and carries it between screens as a Parcelable. It nests a
 * ProductInfoBean for the garment, a typed list of ProductRelImgBean photos, a list of
 * ClothingInformationBean.AnnexListBean attachments, and flags and counters for what the station
 * does next. writeToParcel and the Parcel constructor handle the same nine fields in the same
 * order, since a Parcel stores values by position only. Only these fields are parceled: BaseBean's
 * part is neither written nor read, unlike in AddressList. ProductInfoBean follows the same rule
 * on its own, with twenty-eight fields.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a station scan (recheck and pack): the garment scanned, its photos and attachments,
 * and what the station should do next: put it on a shelf (needShelf), print its label (print),
 * and, in smart shelving (shelfMode), which piece of the order it is (proIndex of proTotal).
 * errorMsg, when set, is shown but the garment is still displayed.
 */
public class RecheckBean extends BaseBean<RecheckBean> implements Parcelable {

    private String errorMsg;
    private ProductInfoBean productInfo;
    private List<ProductRelImgBean> productImgList;
    private List<ClothingInformationBean.AnnexListBean> annexList;
    private boolean needShelf;
    private boolean print;
    private boolean shelfMode;
    /**
     * Used only together with shelfMode.
     */
    private int proIndex;
    private int proTotal;

    public String getErrorMsg() {
        return errorMsg;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public List<ProductRelImgBean> getProductImgList() {
        return productImgList;
    }

    public List<ClothingInformationBean.AnnexListBean> getAnnexList() {
        return annexList;
    }

    public boolean isNeedShelf() {
        return needShelf;
    }

    public boolean isPrint() {
        return print;
    }

    public boolean getShelfMode() {
        return shelfMode;
    }

    public int getProIndex() {
        return proIndex;
    }

    public int getProTotal() {
        return proTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The attachments go through writeList, which stores them as Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the read order in the Parcel constructor; moving one write without moving
        // its read makes every later field come back wrong.
        dest.writeString(this.errorMsg);
        // writeParcelable records the class before the contents, and a null productInfo is written
        // as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.productInfo, flags);
        // A null list is written as the length -1, and createTypedArrayList turns it back into
        // null.
        dest.writeTypedList(this.productImgList);
        // A null list is also written as -1 here, but it comes back as an empty list, because the
        // constructor always creates the list before readList fills it.
        dest.writeList(this.annexList);
        // The three flags go in as bytes, 1 or 0, in the order needShelf, print, shelfMode, and
        // are read back in that order.
        dest.writeByte(this.needShelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.print ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shelfMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.proIndex);
        dest.writeInt(this.proTotal);
    }

    /**
     * No-argument constructor for building the bean from the reply.
     */
    public RecheckBean() {
    }

    /**
     * Mirrors writeToParcel one for one; change both together.
     */
    protected RecheckBean(Parcel in) {
        this.errorMsg = in.readString();
        // ProductInfoBean's class loader lets readParcelable find the nested class named in the
        // parcel.
        this.productInfo = in.readParcelable(ProductInfoBean.class.getClassLoader());
        this.productImgList = in.createTypedArrayList(ProductRelImgBean.CREATOR);
        // readList appends into an existing list, so the list must be made first.
        this.annexList = new ArrayList<ClothingInformationBean.AnnexListBean>();
        // The class loader is needed to rebuild the AnnexListBean items stored as Serializable
        // values.
        in.readList(this.annexList, ClothingInformationBean.AnnexListBean.class.getClassLoader());
        this.needShelf = in.readByte() != 0;
        this.print = in.readByte() != 0;
        this.shelfMode = in.readByte() != 0;
        this.proIndex = in.readInt();
        this.proTotal = in.readInt();
    }

    /**
     * Android needs this CREATOR to rebuild the reply when it is read from a Bundle or Intent.
     */
    public static final Parcelable.Creator<RecheckBean> CREATOR = new Parcelable.Creator<RecheckBean>() {
        @Override
        public RecheckBean createFromParcel(Parcel source) {
            return new RecheckBean(source);
        }

        @Override
        public RecheckBean[] newArray(int size) {
            return new RecheckBean[size];
        }
    };

    /**
     * The scanned garment. The desc fields are JSON-array text [{"id","name"}] ("amt" too for
     * addServiceDesc); times are epoch ms, 0 when absent; hasRefund 0 means it can still be sent
     * back for rewashing.
     */
    public static class ProductInfoBean implements Parcelable {

        /**
         * id is text while orderId is an int; the two are not interchangeable.
         */
        private String id;
        private int orderId;
        private String businessId;
        private String productName;
        private String serviceName;
        private String brandId;
        private String brandName;
        /**
         * Both counts come as text, so they have to be parsed before any arithmetic; a missing
         * value stays null rather than 0.
         */
        private String productImgCnt;
        private String picCnt;
        private String scanCode;
        private String bindCode;
        private String bindAliasCode;
        private String mark;
        private String storeName;
        private String factoryCode;
        private String factoryName;
        /**
         * Shelf number as text, e.g. for a garment already put on a shelf.
         */
        private String factoryShelfNo;
        private String statusText;
        private String statusWorkName;
        /**
         * Kept as long so epoch milliseconds are not truncated.
         */
        private long statusTime;
        private long stationCreateTime;
        private int tranNum;
        private int hasRefund;
        private String colorDesc;
        private String flawDesc;
        private String effectDesc;
        private String annexDesc;
        private String addServiceDesc;

        public String getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getProductImgCnt() {
            return productImgCnt;
        }

        public String getPicCnt() {
            return picCnt;
        }

        public String getScanCode() {
            return scanCode;
        }

        public String getBindCode() {
            return bindCode;
        }

        public String getBindAliasCode() {
            return bindAliasCode;
        }

        public String getMark() {
            return mark;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getFactoryShelfNo() {
            return factoryShelfNo;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStatusWorkName() {
            return statusWorkName;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public long getStationCreateTime() {
            return stationCreateTime;
        }

        public int getTranNum() {
            return tranNum;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty-eight values in fixed order: twenty-three strings, three ints (orderId,
            // tranNum, hasRefund) and two longs (statusTime, stationCreateTime); the constructor
            // reads them in the same order with matching types.
            dest.writeString(this.id);
            dest.writeInt(this.orderId);
            dest.writeString(this.businessId);
            dest.writeString(this.productName);
            dest.writeString(this.serviceName);
            dest.writeString(this.brandId);
            dest.writeString(this.brandName);
            dest.writeString(this.productImgCnt);
            dest.writeString(this.picCnt);
            dest.writeString(this.scanCode);
            dest.writeString(this.bindCode);
            dest.writeString(this.bindAliasCode);
            dest.writeString(this.mark);
            dest.writeString(this.storeName);
            dest.writeString(this.factoryCode);
            dest.writeString(this.factoryName);
            dest.writeString(this.factoryShelfNo);
            dest.writeString(this.statusText);
            dest.writeString(this.statusWorkName);
            // Writing these as long and reading them with readLong keeps the sizes in step;
            // reading one with readInt would shift every value after it.
            dest.writeLong(this.statusTime);
            dest.writeLong(this.stationCreateTime);
            dest.writeInt(this.tranNum);
            dest.writeInt(this.hasRefund);
            dest.writeString(this.colorDesc);
            dest.writeString(this.flawDesc);
            dest.writeString(this.effectDesc);
            dest.writeString(this.annexDesc);
            dest.writeString(this.addServiceDesc);
        }

        public ProductInfoBean() {
        }

        /**
         * Reads exactly what writeToParcel wrote, field for field; a field added to one must be
         * added at the same position in the other.
         */
        protected ProductInfoBean(Parcel in) {
            this.id = in.readString();
            this.orderId = in.readInt();
            this.businessId = in.readString();
            this.productName = in.readString();
            this.serviceName = in.readString();
            this.brandId = in.readString();
            this.brandName = in.readString();
            this.productImgCnt = in.readString();
            this.picCnt = in.readString();
            this.scanCode = in.readString();
            this.bindCode = in.readString();
            this.bindAliasCode = in.readString();
            this.mark = in.readString();
            this.storeName = in.readString();
            this.factoryCode = in.readString();
            this.factoryName = in.readString();
            this.factoryShelfNo = in.readString();
            this.statusText = in.readString();
            this.statusWorkName = in.readString();
            this.statusTime = in.readLong();
            this.stationCreateTime = in.readLong();
            this.tranNum = in.readInt();
            this.hasRefund = in.readInt();
            this.colorDesc = in.readString();
            this.flawDesc = in.readString();
            this.effectDesc = in.readString();
            this.annexDesc = in.readString();
            this.addServiceDesc = in.readString();
        }

        /**
         * Used by RecheckBean's readParcelable to rebuild the nested garment.
         */
        public static final Parcelable.Creator<ProductInfoBean> CREATOR = new Parcelable.Creator<ProductInfoBean>() {
            @Override
            public ProductInfoBean createFromParcel(Parcel source) {
                return new ProductInfoBean(source);
            }

            @Override
            public ProductInfoBean[] newArray(int size) {
                return new ProductInfoBean[size];
            }
        };
    }
}
