package com.zaldelor.pad.bean;

/**
 * Reply of factory/sign: data.appSecret is the secret later used for signing and the password hash.
 */
public class TokenBean extends BaseBean<TokenBean> {

    private String appSecret;

    public String getAppSecret() {
        return appSecret;
    }
}
