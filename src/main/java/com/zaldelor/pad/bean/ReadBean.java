package com.zaldelor.pad.bean;

/**
 * Reply of rfid/user: data.phone is the phone of the member whose card was read.
 */
public class ReadBean extends BaseBean<ReadBean> {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
