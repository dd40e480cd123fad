/*
 * Parcelable item record that also carries the BaseListBean envelope fields. Its identity is the
 * id string: equals, hashCode and compareTo all use it, so sets and sorted collections treat two
 * items with the same id as one. Most members are plain accessors, while price is exposed as text
 * through CheckUtils.isEmptyNumber.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.zaldelor.pad.utils.CheckUtils;

public class AddClothingItem extends BaseListBean<AddClothingItem> implements Parcelable, Comparable<AddClothingItem> {
    /**
     * Starts as an empty string, so getId, equals and hashCode have a value even for items built
     * with the no-argument constructor.
     */
    private String id = "";
    private String code;
    private String firstWord;
    private int sortNo;
    private int discount;
    private String name;
    private int price;
    private boolean isCheck;
    private int position;
    private String businessId;
    private String TotalServiceDescMoney;
    private String selectDesc;
    private String count;
    private String unitpice;
    private String count100;
    private String typeId;
    private int saleDiscount;
    private String unit;
    private String saleTypeText;
    private int isCustomNum;
    private String unitText;
    private int saleType;
    /**
     * pages is neither written to nor read from the parcel, so an unparceled copy has pages 0.
     */
    private int pages;


    /**
     * Reads fields in exactly the order writeToParcel writes them, after the BaseListBean fields
     * read by super(in). Changing one side without the other shifts every later value. isCheck
     * travels as a byte, where 1 means true.
     */
    protected AddClothingItem(Parcel in) {
        super(in);
        discount = in.readInt();
        isCheck = in.readByte() != 0;
        code = in.readString();
        firstWord = in.readString();
        sortNo = in.readInt();
        name = in.readString();
        id = in.readString();
        position = in.readInt();
        saleDiscount = in.readInt();
        unit = in.readString();
        saleTypeText = in.readString();
        typeId = in.readString();
        isCustomNum = in.readInt();
        unitText = in.readString();
        saleType = in.readInt();
        unitpice = in.readString();
        count = in.readString();
        TotalServiceDescMoney = in.readString();
        selectDesc = in.readString();
        count100 = in.readString();
        price = in.readInt();
        businessId = in.readString();

    }

    /**
     * Lets Android rebuild items, and arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<AddClothingItem> CREATOR = new Creator<AddClothingItem>() {
        @Override
        public AddClothingItem createFromParcel(Parcel in) {
            return new AddClothingItem(in);
        }

        @Override
        public AddClothingItem[] newArray(int size) {
            return new AddClothingItem[size];
        }
    };

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * id may be passed as null, in which case getId returns an empty string.
     */
    public AddClothingItem(String id, String itemName) {
        this.name = itemName;
        this.id = id;

    }
    /**
     * Only the check flag is set and id keeps its empty default, so all items made this way are
     * equal to each other under equals.
     */
    public AddClothingItem(boolean isAll ) {
        this.isCheck = isAll;
    }
    public AddClothingItem() {
    }

    /**
     * The int price is returned as text produced by CheckUtils.isEmptyNumber, not as a number.
     */
    public String getPrice() {
        return CheckUtils.isEmptyNumber(price);
    }

    public String getTotalServiceDescMoney() {
        return TotalServiceDescMoney;
    }

    public void setTotalServiceDescMoney(String totalServiceDescMoney) {
        TotalServiceDescMoney = totalServiceDescMoney;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }


    public String getSelectDesc() {
        return selectDesc;
    }

    public void setSelectDesc(String selectDesc) {
        this.selectDesc = selectDesc;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public void setUnitpice(String unitpice) {
        this.unitpice = unitpice;
    }

    public String getCount100() {
        return count100;
    }

    public void setCount100(String count100) {
        this.count100 = count100;
    }

    public String getUnitpice() {
        return unitpice;
    }

    public String getUnit() {
        return unit;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public String getUnitText() {
        return unitText;
    }

    public int getSaleType() {
        return saleType;
    }


    public String getBusinessId() {
        return businessId;
    }


    public String getCode() {
        return code;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Maps a null id to an empty string, so equals and hashCode treat null and empty ids alike.
     */
    public String getId() {
        return id != null ? id : "";
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must mirror the reading constructor field by field. A new field must be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(discount);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(code);
        dest.writeString(firstWord);
        dest.writeInt(sortNo);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeInt(position);
        dest.writeInt(saleDiscount);
        dest.writeString(unit);
        dest.writeString(saleTypeText);
        dest.writeString(typeId);
        dest.writeInt(isCustomNum);
        dest.writeString(unitText);
        dest.writeInt(saleType);
        dest.writeString(unitpice);
        dest.writeString(count);
        dest.writeString(TotalServiceDescMoney);
        dest.writeString(selectDesc);
        dest.writeString(count100);
        dest.writeInt(price);
        dest.writeString(businessId);
    }

    /**
     * Orders items by plain String comparison of ids, so "10" sorts before "9".
     */
    @Override
    public int compareTo(@NonNull AddClothingItem o) {
        return id.compareTo(o.getId());
    }

    /**
     * Two items are equal when their ids match, whatever their names, prices or check state.
     * hashCode uses the same id, so HashSet and HashMap lookups agree with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AddClothingItem)) {
            return false;
        }
        AddClothingItem addClothingItem = (AddClothingItem) obj;
        return getId().equals(addClothingItem.getId());

    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
