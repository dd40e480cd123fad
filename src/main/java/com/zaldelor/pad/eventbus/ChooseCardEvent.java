/*
 * Event with a Message kind and optional public data, posted on the default EventBus: sticky when
 * it carries data, plain otherwise.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ChooseCardEvent<T> {

    public Message msg;
    public T data;

    public enum Message {
        update,
        lever,
        groud,
        sendaddress,
        aad_address,
        address_go,
        update_mode
    }

    public ChooseCardEvent() {
    }

    public ChooseCardEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ChooseCardEvent( Message msg) {
        this.msg = msg;
    }
    public Message getMessage() {
        return msg;
    }
    public <T> T getData() {
        return data == null ? (T) data : (T) data;
    }


    /**
     * EventBus keeps one sticky event per class, so each postHasData replaces the previous sticky
     * ChooseCardEvent, whatever its Message.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new ChooseCardEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ChooseCardEvent<>(msg));
    }
}
