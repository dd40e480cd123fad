/*
 * Holds one page of the outgoing batch list: pages gives the total page count and list gives the
 * batches on this page. The outer reply is not Parcelable; only ListBean is, so a single batch can
 * be handed to the detail screen. In ListBean, writeToParcel and the Parcel constructor handle the
 * same ten fields in the same order, since a Parcel stores values by position only. isFinish is
 * kept as an int and exposed as a boolean.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the outgoing batch list: one page of batches in data.list and the page count in
 * data.pages.
 */
public class BatchlTabBean extends BaseBean<BatchlTabBean> {

    /**
     * A boxed Integer, so it is null when the reply has no page count; check for null before
     * unboxing or comparing it with an int.
     */
    private Integer pages;
    private List<ListBean> list;

    public Integer getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One outgoing batch; isFinish is 1 once it has left the factory. Passed to the batch detail
     * screen through putParcelable.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String code;
        private String storeName;
        private String factoryName;
        private String statusText;
        private String logisticsWorkName;
        private String logisticsWorkPhone;
        /**
         * Garment and attachment counts of the batch, each given separately.
         */
        private int productCnt;
        private int annexCnt;
        private int isFinish;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getLogisticsWorkName() {
            return logisticsWorkName;
        }

        public String getLogisticsWorkPhone() {
            return logisticsWorkPhone;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        /**
         * Only 1 gives true; 0 and every other value give false.
         */
        public boolean getIsFinish() {
            return isFinish == 1;
        }

        /**
         * Takes the raw int, so setting it to 1 marks the batch finished locally and getIsFinish
         * then returns true.
         */
        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same field order as the Parcel constructor; a field added here must also be read at
            // the same position there.
            dest.writeInt(this.id);
            dest.writeString(this.code);
            dest.writeString(this.storeName);
            dest.writeString(this.factoryName);
            dest.writeString(this.statusText);
            dest.writeString(this.logisticsWorkName);
            dest.writeString(this.logisticsWorkPhone);
            dest.writeInt(this.productCnt);
            dest.writeInt(this.annexCnt);
            // Written as the raw int, so a value other than 0 or 1 comes back unchanged.
            dest.writeInt(this.isFinish);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.code = in.readString();
            this.storeName = in.readString();
            this.factoryName = in.readString();
            this.statusText = in.readString();
            this.logisticsWorkName = in.readString();
            this.logisticsWorkPhone = in.readString();
            this.productCnt = in.readInt();
            this.annexCnt = in.readInt();
            this.isFinish = in.readInt();
        }

        /**
         * Used by getParcelable on the detail screen to rebuild the batch.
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
