/*
 * Describes one membership card recharge option: the amount paid, the extras given with it
 * (coupons, points, a gift amount, a card) and boolean flags marking which extras apply. It is a
 * Serializable bean extending BaseListBean on its own type, with a plain getter and setter for
 * each field and no derived values. The check field is not option data but selection state used by
 * list display code, set with setCheck and read with isCheck.
 */
package com.zaldelor.pad.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed one and older
 * serialized instances can no longer be read.
 */
public class RechargeBean extends BaseListBean<RechargeBean> implements Serializable {

    private int mercId;
    private int couponCnt; //赠送优惠券张数
    private int amount; //充值金额
    private String name;
    private String cardName; //卡名
    private int cityId; //城市
    /**
     * Each isSend flag is an independent boolean; setting one never changes the matching count or
     * amount field, and those values are not cleared when a flag is false.
     */
    private boolean isSendCard;
    private int cardId; //会员卡类型Id
    private boolean isSendCoupon;
    private int id;
    private String rights; //权益
    private int giftPoint;   //赠送积分
    private boolean isSendPoint;
    private int giftAmount;
    private boolean isSendAmt;
    /**
     * UI selection state kept on the data object; it defaults to false and, as a normal field, it
     * is serialized along with the rest.
     */
    private boolean check;  //用于适配器修改
    /**
     * A String held apart from the int amount; setCount and setAmount do not update each other, so
     * the two can disagree.
     */
    private String count; //充值金额
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public boolean isIsSendPoint() {
        return isSendPoint;
    }

    public void setIsSendPoint(boolean isSendPoint) {
        this.isSendPoint = isSendPoint;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(int couponCnt) {
        this.couponCnt = couponCnt;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isIsSendAmt() {
        return isSendAmt;
    }

    public void setIsSendAmt(boolean isSendAmt) {
        this.isSendAmt = isSendAmt;
    }

    public boolean isIsSendCard() {
        return isSendCard;
    }

    public void setIsSendCard(boolean isSendCard) {
        this.isSendCard = isSendCard;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(int giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsSendCoupon() {
        return isSendCoupon;
    }

    public void setIsSendCoupon(boolean isSendCoupon) {
        this.isSendCoupon = isSendCoupon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
