package com.zaldelor.pad.bean;

/**
 * Reply of attachment/qiniu/token: data.token is the upload token.
 */
public class CameraTokenBean extends BaseBean<CameraTokenBean> {

    private String token;

    public String getToken() {
        return token;
    }
}
