/*
 * Holds four int carriage values with plain getters and setters and no logic between them.
 */
package com.zaldelor.pad.bean;

public class MercCityBean extends BaseBean<MercCityBean> {
    private int sendCarriage;

    public int getSendCarriage() {
        return sendCarriage;
    }

    public void setSendCarriage(int sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    private int freeCarriageAmt;
    /**
     * isCarriage is an int rather than a boolean. No method here interprets it, so any value set
     * is returned unchanged.
     */
    private int isCarriage;
    private int takeCarriage;

    public int getFreeCarriageAmt() {
        return freeCarriageAmt;
    }

    public void setFreeCarriageAmt(int freeCarriageAmt) {
        this.freeCarriageAmt = freeCarriageAmt;
    }

    public int getIsCarriage() {
        return isCarriage;
    }

    public void setIsCarriage(int isCarriage) {
        this.isCarriage = isCarriage;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public void setTakeCarriage(int takeCarriage) {
        this.takeCarriage = takeCarriage;
    }
}
