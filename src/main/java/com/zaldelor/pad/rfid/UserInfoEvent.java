/*
 * Generic EventBus payload that pairs a Message tag with optional data, with static helpers to
 * post it.
 */
package com.zaldelor.pad.rfid;

import org.greenrobot.eventbus.EventBus;

public class UserInfoEvent<T> {
    //EventBus 扩展
    public Message msg;  //事件标记
    public T data;      //事件数据
    public UserInfoEvent(){
    }
    public UserInfoEvent(Message msg,T data) {
        this.msg=msg;
        this.data=data;
    }

    public UserInfoEvent(Message msg) {
        this.msg=msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * This method's own type parameter hides the class's T, so the caller's assignment picks the
     * return type; a mismatch fails with ClassCastException where the value is used.
     */
    public <T> T getData() {
        if(data ==null)
            return null;
        return (T) data;
    }

    public static <T> void postHasData(Message msg, T data){
        // Sticky post: the event is also delivered to subscribers that register later, until it is
        // removed.
        EventBus.getDefault().postSticky(new UserInfoEvent<T>(msg,data));
    }

    public static <T> void postNoData(Message msg){
        // Plain post: only subscribers registered at this moment receive it, and the data is null.
        EventBus.getDefault().post(new UserInfoEvent<T>(msg));
    }

    public enum Message {
        VIP,//VIP卡号
        NAME,//姓名
        SEX,//性别
        TAG,//标签
        BIRTH,//出生年月
        CLOSE,//关闭窗口
        BING,//绑定
        UNBING,//解绑
        USEINFO,//使用条件
        BINGOK,//绑定成功
        NOTCARD,//非绑定卡
        LOSSCARD, //挂失卡
        CODEBING,//会员号绑定
    }
}
