/*
 * Event carrying a Message kind and optional public data on the default EventBus, sticky when
 * posted with data.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayEvent<T> {

    public Message msg;
    public T data;

    public enum Message {
        PAY_SUCCEED,
        coupon,
        banlance,
        recharge,
        sendMode,
        returnWash,
        PAY_FINISG
    }

    public PayEvent() {
    }

    public PayEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PayEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    public <T> T getData() {
        return data == null ? (T) data : (T) data;
    }


    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new PayEvent<>(msg, data));
    }

    /**
     * Events without data are posted non-sticky, so only subscribers registered at that moment
     * receive them.
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PayEvent<>(msg));
    }

}
