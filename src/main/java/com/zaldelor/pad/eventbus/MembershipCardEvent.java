/*
 * Event with a Message kind and optional data for the default EventBus. It has the same shape as
 * MainEvent, with a longer list of kinds.
 */
package com.zaldelor.pad.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员卡事件
 */
public class MembershipCardEvent<T> {

    private Message mMembershipCardCmdType;
    private T data;

    public enum Message {
        update,
        add,
        remove,
        delete,
        next,
        login,
        quit,
        fali,
        notFound,
        print,
        nfc_read,
        cardNum
    }

    public MembershipCardEvent() {
    }

    public MembershipCardEvent(Message msg, T data) {
        mMembershipCardCmdType = msg;
        this.data = data;
    }

    public MembershipCardEvent(Message msg) {
        mMembershipCardCmdType = msg;
    }

    public Message getMessage() {
        return mMembershipCardCmdType;
    }

    public <T> T getData() {
        return (T) data;
    }

    /**
     * A sticky post stays in EventBus until it is removed or replaced by the next sticky
     * MembershipCardEvent, so subscribers that register later still receive it.
     */
    public static <T> void postHasData(Message msg, T data) {
        EventBus.getDefault().postSticky(new MembershipCardEvent<>(msg, data));
    }

    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new MembershipCardEvent<>(msg));
    }
}
