/*
 * Event with a private Message kind and optional data for the default EventBus. postHasData posts
 * it sticky and postNoData posts it plainly.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class MainEvent<T> {

    private Message mMessage;
    private T data;

    public enum Message {
        login,
        quit,
        print,
        station
    }

    public MainEvent() {
    }

    public MainEvent(Message msg, T data) {
        mMessage = msg;
        this.data = data;
    }

    public MainEvent(Message msg) {
        mMessage = msg;
    }

    public Message getMessage() {
        return mMessage;
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch shows up as a ClassCastException
     * where the result is used.
     */
    public <T> T getData() {
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new MainEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new MainEvent<>(msg));
    }
}
