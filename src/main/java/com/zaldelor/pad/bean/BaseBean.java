/*
 * Generic reply envelope with a numeric code, a message and a typed data payload.
 */
package com.zaldelor.pad.bean;

import com.zaldelor.pad.eventbus.MainEvent;

/**
 * 数据 bean 实体基类
 */
public class BaseBean<T> {

    public int httpCode;
    public String msg;
    public T data;

    /**
     * Each call with code 401 or 403 posts a login event on MainEvent, so reading the code twice
     * posts the event twice.
     */
    public int getHttpCode() {
        if (httpCode == 403 || httpCode == 401) {
            MainEvent.postNoData(MainEvent.Message.login);
        }
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
