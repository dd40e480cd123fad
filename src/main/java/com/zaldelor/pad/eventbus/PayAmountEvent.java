/*
 * Event carrying a Message kind and optional public data on the default EventBus. postHasData
 * posts it sticky and postNoData posts it plainly.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayAmountEvent<T> {

    public Message msg;
    public T data;

    public enum Message {
        PAY_COUNT,
        we_char_unbinding,
        unselect,
        hite,
        show,
        recharge,
        hitekey
    }

    public PayAmountEvent() {
    }

    public PayAmountEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PayAmountEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * The result type is chosen by the caller, not by the class parameter, and the cast is
     * unchecked; null data comes back as null.
     */
    public <T> T getData() {
        return data == null ? (T) data : (T) data;
    }


    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new PayAmountEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PayAmountEvent<>(msg));
    }

}
