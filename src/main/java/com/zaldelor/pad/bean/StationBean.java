package com.zaldelor.pad.bean;

/**
 * One station kind of station/kind/list ("data":[...]). check marks the kind this machine works
 * as; val is saved as the current station value.
 */
public class StationBean extends BaseListBean<StationBean> {

    private int id;
    private String name;
    private int val;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
