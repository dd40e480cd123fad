/*
 * Reply envelope whose data is a list. It is Parcelable, so subclasses can append their own fields
 * after httpCode, msg and data.
 */
package com.zaldelor.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.pad.eventbus.MainEvent;
import com.zaldelor.pad.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BaseListBean<E>  implements Parcelable {
    public int httpCode;
    public String msg;
    public List<E> data;

    /**
     * Each call with 401 or 403 posts a MainEvent login message before returning the code.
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

    public List<E> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.httpCode);
        dest.writeString(this.msg);
        dest.writeList(this.data);
    }

    public BaseListBean() {
    }

    /**
     * Reads httpCode, msg and then the list, in the same order writeToParcel writes them. data is
     * always a new ArrayList filled by readList, which resolves element classes through the class
     * loader of the imported T.
     */
    protected BaseListBean(Parcel in) {
        this.httpCode = in.readInt();
        this.msg = in.readString();
        this.data = new ArrayList<E>();
        in.readList(this.data, T.class.getClassLoader());
    }

    /**
     * Raw-typed creator that rebuilds a plain BaseListBean; subclasses declare their own CREATOR.
     */
    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel source) {
            return new BaseListBean(source);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
