/*
 * Event with a Message kind and optional data, posted on the default EventBus: sticky when it
 * carries data, plain otherwise. Unlike the other events here, data is private and typed by the
 * class parameter, and setters let a receiver change an event after it is posted.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ChildFragmentEvent<T> {
    public enum Message {
        checked,
        recharge
    }

    public Message msg;
    private T data;

    public Message getMessage() {
        return msg;
    }

    public void setMessage(Message msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ChildFragmentEvent(Message msg, T data) {
        this.data = data;
        this.msg = msg;
    }

    public ChildFragmentEvent( Message msg) {
        this.msg = msg;
    }

    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new ChildFragmentEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ChildFragmentEvent<>(msg));
    }
}
