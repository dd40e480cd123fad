/*
 * Event with a Message kind, optional data and id for the default EventBus.
 * WifiStrongDialogFragment posts notSave with the scanned network through postHasData, which posts
 * sticky.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class WifiEvent<T> {

    public Message msg;
    public T data;
    public String id;

    public enum Message {
        link,
        notSave
    }

    public WifiEvent() {
    }

    public WifiEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }
    public WifiEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public WifiEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    public <T> T getData() {
        return data == null ? (T) data : (T) data;
    }


    /**
     * The id is not passed here, so a WifiEvent posted this way always has a null id.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new WifiEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new WifiEvent<>(msg));
    }
}
