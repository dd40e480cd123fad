/*
 * Holds the parsed login reply: a token, the shelf mode flag and three nested beans for the
 * factory, the merchant and the worker. The class has no setters, so its fields are filled only
 * when the reply is parsed. The nested types carry only the display fields read from the reply:
 * names, a phone, an image path, and region and address text.
 */
package com.zaldelor.pad.bean;

/**
 * Reply of factory/login and factory/refid/login: the access token, the shelf mode and the
 * factory, merchant and worker the account belongs to.
 */
public class AccountLoginBean extends BaseBean<AccountLoginBean> {

    /**
     * Token handed back by the login call for later requests.
     */
    private String accessToken;
    /**
     * true = smart shelving; saved as the auto-putaway setting.
     */
    private boolean shelfMode;
    private FactoryInfoBean factoryInfo;
    private MercInfoBean mercInfo;
    private WorkerInfoBean workerInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean getShelfMode() {
        return shelfMode;
    }

    public FactoryInfoBean getFactoryInfo() {
        return factoryInfo;
    }

    public MercInfoBean getMercInfo() {
        return mercInfo;
    }

    public WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    /**
     * Factory the account logs in to: its name, creation time, and region and address text.
     */
    public static class FactoryInfoBean {

        private String name;
        private long createTime;
        private String regionalDesc;
        private String addrDesc;

        public String getName() {
            return name;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public String getAddrDesc() {
            return addrDesc;
        }
    }

    /**
     * Merchant of the account; only its name is carried.
     */
    public static class MercInfoBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Worker signed in: name, phone and the path of their picture.
     */
    public static class WorkerInfoBean {

        private String name;
        private String phone;
        private String imgPath;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
