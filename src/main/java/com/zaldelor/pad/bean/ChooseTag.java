/*
 * Tag list reply: the data payload is another ChooseTag whose list holds ChooseTaglist entries,
 * each with a name, ids, audit fields and a selection flag.
 */
package com.zaldelor.pad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * BaseBean is not Serializable, so Java serialization writes only list. httpCode, msg and data
 * come back with their defaults after deserialising.
 */
public class ChooseTag extends BaseBean<ChooseTag> implements Serializable{

    private List<ChooseTaglist> list;

    public List<ChooseTaglist> getList() {
        return list;
    }

    public static class ChooseTaglist  implements Serializable{

        /**
         * Sets only the name; id stays an empty string and check stays false.
         */
        public ChooseTaglist(String tags_name) {
            this.name=tags_name;
        }

        private boolean check;

        /**
         * The Boolean is unboxed into the primitive field, so passing null throws a
         * NullPointerException.
         */
        public void setCheck(Boolean check) {
            this.check = check;
        }

        /**
         * Defaults to an empty string, unlike the other String fields, which stay null until
         * filled.
         */
        private String id="";

        private String mercId;

        private String cityId;

        private String name;

        private String cnt;

        private String createBy;

        private String createTime;

        private String updateBy;

        private String updateTime;

        public String getId() {
            return id;
        }

        public String getMercId() {
            return mercId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getName() {
            return name;
        }

        public String getCnt() {
            return cnt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Boolean isCheck() {
            return check;
        }
    }


}
