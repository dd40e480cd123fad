/*
 * Message for the app's default EventBus, carrying a Message kind plus optional data and id.
 * postHasData posts it sticky and postNoData posts it plainly. Only the three-argument constructor
 * sets id; neither post helper does.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AppEvent<T> {

    public Message msg;
    public T data;
    public String id;

    public enum Message {
        desc,
        add,
        remove,
        next,
        addbatch,
        movebatch,
        update
    }

    public AppEvent() {
    }

    public AppEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }
    public AppEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }
    public AppEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * This method's own T hides the class's, so the result is cast unchecked to whatever the
     * caller assigns it to.
     */
    public <T> T getData() {
        return data == null ? (T) data : (T) data;
    }


    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new AppEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new AppEvent<>(msg));
    }
}
