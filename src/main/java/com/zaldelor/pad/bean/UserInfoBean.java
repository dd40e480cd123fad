/*
 * Holds the member lookup reply as a tree: UserInfoBean wraps one UserBean, which nests the
 * member's info, union, card with its level, balance data, group and tags. Each node writes its
 * fields to a Parcel in a fixed order, rebuilds itself in its protected Parcel constructor by
 * reading in that same order, and exposes a CREATOR that calls that constructor. Nested nodes go
 * through writeParcelable, which records the class, so reads pass a class loader. Nullable Integer
 * fields use writeValue and readValue, so a missing value comes back as null instead of 0.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of userInfo/queryByKey: the member found in data.user, or "data":null when none matched.
 * Handed to the member screen through putParcelable, so the whole tree is Parcelable.
 */
public class UserInfoBean extends BaseBean<UserInfoBean> implements Parcelable {

    /**
     * Null when the lookup found nobody. writeParcelable accepts null and readParcelable then
     * returns null, so an empty result still crosses the Parcel.
     */
    private UserBean user;
    /**
     * The phone or card number that found this member; set by the app, not sent by the server.
     */
    private String searchValue;

    /**
     * Returns null when no member matched, so callers must check before reaching into the nested
     * objects.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * The value written here is parcelled right after user, so it reaches the member screen
     * together with the member.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is user, then searchValue, and the Parcel constructor reads in that same
        // order. Only these two fields are written, so the BaseBean part of the reply is not
        // carried across.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.searchValue);
    }

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        // The class loader lets the Parcel resolve the UserBean class whose name writeParcelable
        // stored.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.searchValue = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel. newArray
     * serves typed-array reads.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * One member: also the whole reply of userInfo/detail, whose data is this object.
     */
    public static class UserBean extends BaseBean<UserBean> implements Parcelable {

        /**
         * Each nested object below may be null and is parcelled that way.
         */
        private InfoBeanX info;
        private UnionInfoBean unionInfoBean;
        private CardBean card;
        /**
         * Kept as a String and never parsed into a number here.
         */
        private String couponCnt;
        private ExtBean ext;
        private GroupBean group;
        /**
         * Parcelled with writeTypedList. A null list is written as length -1 and comes back as
         * null, while an empty list comes back empty.
         */
        private List<TagListBean> tagList;

        public InfoBeanX getInfo() {
            return info;
        }

        public UnionInfoBean getUnionInfoBean() {
            return unionInfoBean;
        }

        public CardBean getCard() {
            return card;
        }

        public String getCouponCnt() {
            return couponCnt;
        }

        public ExtBean getExt() {
            return ext;
        }

        public GroupBean getGroup() {
            return group;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven fields are written in this order, and the Parcel constructor reads them in the
            // same order. The BaseBean part of this object is not written.
            dest.writeParcelable(this.info, flags);
            dest.writeParcelable(this.unionInfoBean, flags);
            dest.writeParcelable(this.card, flags);
            dest.writeString(this.couponCnt);
            dest.writeParcelable(this.ext, flags);
            dest.writeParcelable(this.group, flags);
            dest.writeTypedList(this.tagList);
        }

        public UserBean() {
        }

        protected UserBean(Parcel in) {
            this.info = in.readParcelable(InfoBeanX.class.getClassLoader());
            this.unionInfoBean = in.readParcelable(UnionInfoBean.class.getClassLoader());
            this.card = in.readParcelable(CardBean.class.getClassLoader());
            this.couponCnt = in.readString();
            this.ext = in.readParcelable(ExtBean.class.getClassLoader());
            this.group = in.readParcelable(GroupBean.class.getClassLoader());
            // createTypedArrayList rebuilds each element with TagListBean.CREATOR, pairing with
            // writeTypedList in writeToParcel.
            this.tagList = in.createTypedArrayList(TagListBean.CREATOR);
        }

        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        /**
         * The member's own data. sex is the server code 0 unknown / 1 male / 2 female and is read
         * as its label; subscribe is 1 when the member follows the WeChat account.
         */
        public static class InfoBeanX implements Parcelable {

            private String id;
            private String name;
            private String phone;
            /**
             * Holds the raw numeric code and is parcelled as is. getSex turns it into a label.
             */
            private int sex;
            private String headimgPath;
            private String wxNickname;
            /**
             * Integer rather than int, so an absent value stays null. writeValue keeps that null
             * across the Parcel.
             */
            private Integer wxId;
            /**
             * Holds the raw int. A field left unset stays 0, which getSubscribe reports as false.
             */
            private int subscribe;
            private Integer verifyPhone;
            private Integer verifyAndriod;
            private Integer verifyIos;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * The label the sex dialog and the update request work with: "男", "女" or "未知".
             */
            public String getSex() {
                // For example, sex 1 gives "男" and 2 gives "女". Any other number, including 0 from
                // a field left unset, gives "未知".
                switch (sex) {
                    case 1:
                        return "男";
                    case 2:
                        return "女";
                    default:
                        return "未知";
                }
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public String getWxNickname() {
                return wxNickname;
            }

            public Integer getWxId() {
                return wxId;
            }

            /**
             * Only exactly 1 yields true, so 0 or 2 both yield false.
             */
            public boolean getSubscribe() {
                return subscribe == 1;
            }

            public Integer getVerifyPhone() {
                return verifyPhone;
            }

            public Integer getVerifyAndriod() {
                return verifyAndriod;
            }

            public Integer getVerifyIos() {
                return verifyIos;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eleven fields. Plain ints go through writeInt, and nullable Integers go through
                // writeValue, which adds a type tag. The constructor must therefore use readInt
                // and readValue in exactly these slots.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.phone);
                dest.writeInt(this.sex);
                dest.writeString(this.headimgPath);
                dest.writeString(this.wxNickname);
                dest.writeValue(this.wxId);
                dest.writeInt(this.subscribe);
                dest.writeValue(this.verifyPhone);
                dest.writeValue(this.verifyAndriod);
                dest.writeValue(this.verifyIos);
            }

            public InfoBeanX() {
            }

            protected InfoBeanX(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.phone = in.readString();
                this.sex = in.readInt();
                this.headimgPath = in.readString();
                this.wxNickname = in.readString();
                // readValue returns the Integer written by writeValue, or null if null was
                // written.
                this.wxId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.subscribe = in.readInt();
                this.verifyPhone = (Integer) in.readValue(Integer.class.getClassLoader());
                this.verifyAndriod = (Integer) in.readValue(Integer.class.getClassLoader());
                this.verifyIos = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<InfoBeanX> CREATOR = new Parcelable.Creator<InfoBeanX>() {
                @Override
                public InfoBeanX createFromParcel(Parcel source) {
                    return new InfoBeanX(source);
                }

                @Override
                public InfoBeanX[] newArray(int size) {
                    return new InfoBeanX[size];
                }
            };
        }

        /**
         * The union the member belongs to, absent when none.
         */
        public static class UnionInfoBean implements Parcelable {

            private String name;

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A single string, read back by the Parcel constructor.
                dest.writeString(this.name);
            }

            public UnionInfoBean() {
            }

            protected UnionInfoBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<UnionInfoBean> CREATOR = new Parcelable.Creator<UnionInfoBean>() {
                @Override
                public UnionInfoBean createFromParcel(Parcel source) {
                    return new UnionInfoBean(source);
                }

                @Override
                public UnionInfoBean[] newArray(int size) {
                    return new UnionInfoBean[size];
                }
            };
        }

        /**
         * The member card; isBinding is 1 when a physical card is bound, rfidNo its chip number.
         */
        public static class CardBean implements Parcelable {

            private String no;
            /**
             * Stored as the raw int. getIsBinding converts it with == 1, so any other value means
             * no card is bound.
             */
            private int isBinding;
            private String rfidNo;
            private InfoBean info;

            public String getNo() {
                return no;
            }

            /**
             * For example, isBinding 1 gives true, while 0 or 2 gives false.
             */
            public boolean getIsBinding() {
                return isBinding == 1;
            }

            /**
             * Lets the app set the chip number on the card. writeToParcel includes the field, so
             * it travels with the card.
             */
            public void setRfidNo(String rfidNo) {
                this.rfidNo = rfidNo;
            }

            public InfoBean getInfo() {
                return info;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.no);
                dest.writeInt(this.isBinding);
                dest.writeString(this.rfidNo);
                // info may be null, and both writeParcelable and readParcelable handle that case.
                dest.writeParcelable(this.info, flags);
            }

            public CardBean() {
            }

            protected CardBean(Parcel in) {
                this.no = in.readString();
                this.isBinding = in.readInt();
                this.rfidNo = in.readString();
                this.info = in.readParcelable(InfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<CardBean> CREATOR = new Parcelable.Creator<CardBean>() {
                @Override
                public CardBean createFromParcel(Parcel source) {
                    return new CardBean(source);
                }

                @Override
                public CardBean[] newArray(int size) {
                    return new CardBean[size];
                }
            };

            /**
             * The card level: its name, its discount as text such as "8.5折", and its level.
             */
            public static class InfoBean implements Parcelable {

                private String name;
                /**
                 * The discount stays as text such as "8.5折" and is not parsed into a number.
                 */
                private String discount;
                private String level;

                public String getName() {
                    return name;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getLevel() {
                    return level;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Three strings, written and read in the same order: name, discount, level.
                    dest.writeString(this.name);
                    dest.writeString(this.discount);
                    dest.writeString(this.level);
                }

                public InfoBean() {
                }

                protected InfoBean(Parcel in) {
                    this.name = in.readString();
                    this.discount = in.readString();
                    this.level = in.readString();
                }

                public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
                    @Override
                    public InfoBean createFromParcel(Parcel source) {
                        return new InfoBean(source);
                    }

                    @Override
                    public InfoBean[] newArray(int size) {
                        return new InfoBean[size];
                    }
                };
            }
        }

        /**
         * Balance in fen, points, and the birthday as "yyyy-MM-dd".
         */
        public static class ExtBean implements Parcelable {

            /**
             * balance and point are Integer, so an absent value remains null instead of 0. The
             * Parcel keeps that null through writeValue.
             */
            private Integer balance;
            private Integer point;
            private String birthday;

            public Integer getBalance() {
                return balance;
            }

            public Integer getPoint() {
                return point;
            }

            /**
             * Returned as the raw string, with no date parsing here.
             */
            public String getBirthday() {
                return birthday;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each Integer is written with writeValue and paired with readValue in the
                // constructor, in the order balance, point, then birthday.
                dest.writeValue(this.balance);
                dest.writeValue(this.point);
                dest.writeString(this.birthday);
            }

            public ExtBean() {
            }

            protected ExtBean(Parcel in) {
                this.balance = (Integer) in.readValue(Integer.class.getClassLoader());
                this.point = (Integer) in.readValue(Integer.class.getClassLoader());
                this.birthday = in.readString();
            }

            public static final Parcelable.Creator<ExtBean> CREATOR = new Parcelable.Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel source) {
                    return new ExtBean(source);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };
        }

        /**
         * The member's group. Only its name is kept and parcelled.
         */
        public static class GroupBean implements Parcelable {

            private String name;

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            public GroupBean() {
            }

            protected GroupBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
                @Override
                public GroupBean createFromParcel(Parcel source) {
                    return new GroupBean(source);
                }

                @Override
                public GroupBean[] newArray(int size) {
                    return new GroupBean[size];
                }
            };
        }

        /**
         * One element of tagList. The tag itself sits one level deeper, in userTag.
         */
        public static class TagListBean implements Parcelable {

            private UserTagBean userTag;

            public UserTagBean getUserTag() {
                return userTag;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // userTag may be null and is written with its class name so readParcelable can
                // rebuild it.
                dest.writeParcelable(this.userTag, flags);
            }

            public TagListBean() {
            }

            protected TagListBean(Parcel in) {
                this.userTag = in.readParcelable(UserTagBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<TagListBean> CREATOR = new Parcelable.Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel source) {
                    return new TagListBean(source);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };

            /**
             * A single tag that holds only its name.
             */
            public static class UserTagBean implements Parcelable {

                private String name;

                public String getName() {
                    return name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // One string, matching the single readString in the Parcel constructor.
                    dest.writeString(this.name);
                }

                public UserTagBean() {
                }

                protected UserTagBean(Parcel in) {
                    this.name = in.readString();
                }

                public static final Parcelable.Creator<UserTagBean> CREATOR = new Parcelable.Creator<UserTagBean>() {
                    @Override
                    public UserTagBean createFromParcel(Parcel source) {
                        return new UserTagBean(source);
                    }

                    @Override
                    public UserTagBean[] newArray(int size) {
                        return new UserTagBean[size];
                    }
                };
            }
        }
    }
}
