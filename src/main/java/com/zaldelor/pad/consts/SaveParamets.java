/*
 * Wraps SpUtils storage in typed static getters and setters for login state, merchant details, the
 * device code and a few switches. Each pair shares one string key, and the getter supplies the
 * default that is returned when nothing has been stored. Methods without a Context parameter take
 * it from Utils.getContext(). Boolean and int getters cast the stored object, so each key must
 * always be written with the matching type, or the cast fails.
 */
package com.zaldelor.pad.consts;

import android.content.Context;

import com.zaldelor.pad.utils.SpUtils;
import com.zaldelor.pad.utils.Utils;

public class SaveParamets {

    /*取衣是否弹出款项提示框*/
    public static boolean isQueryClothing() {
        // The default is true, so the prompt shows until it has been turned off once.
        return (boolean) SpUtils.get(Utils.getContext(), "isQueryClothing", true);
    }

    public static void setQueryClothing(boolean queryClothing) {
        SpUtils.put(Utils.getContext(), "isQueryClothing", queryClothing);
    }

    /*是否是rfid标签*/
    public static boolean isRfidLabel() {
        // The default is false until setRfidLabel stores a value.
        return (boolean) SpUtils.get(Utils.getContext(), "rfidLabel", false);
    }
    public static void setRfidLabel(boolean rfidLabel) {
        SpUtils.put(Utils.getContext(), "rfidLabel",rfidLabel);
    }
    /*是否自动上架*/
    public static boolean isAutoPutaway() {
        return (boolean) SpUtils.get(Utils.getContext(), "isAutoPutaway", false);
    }
    public static void setAutoPutaway(boolean autoPutaway) {
        SpUtils.put(Utils.getContext(), "isAutoPutaway",autoPutaway);
    }
    /*VIP系统打印*/
    public static int getOrderEnter() {
        // The default is 1 when nothing has been stored yet.
        return (int) SpUtils.get(Utils.getContext(), "orderEnters", 1);
    }
    public static void setOrderEnter(int orderEnter) {
        SpUtils.put(Utils.getContext(), "orderEnters",orderEnter);
    }

    /*上次登录账号*/
    public static void setAccount(String account) {
        SpUtils.put(Utils.getContext(), "account", account);
    }

    public static String getAccount() {
        // String getters call toString on the stored value, so they return an empty string rather
        // than null when the key is missing.
        return SpUtils.get(Utils.getContext(), "account", "").toString();
    }

    public static String getMercInfo() {
        return SpUtils.get(Utils.getContext(), "mercInfo", "").toString();
    }

    public static void setMercInfo(String mercInfo) {
        SpUtils.put(Utils.getContext(), "mercInfo", mercInfo);
    }

    /**
     * 商户信息---门店名称
     *
     * @return
     */
    public static String getStoreName() {
        return SpUtils.get(Utils.getContext(), "storeName", "").toString();
    }

    public static void setStoreName(String storeName) {
        SpUtils.put(Utils.getContext(), "storeName", storeName);
    }

    /**
     * 商户信息---创始时间
     *
     * @return
     */
    public static String getCreateTimep() {
        return SpUtils.get(Utils.getContext(), "createTimep", "").toString();
    }

    public static void setCreateTimep(String createTimep) {
        SpUtils.put(Utils.getContext(), "createTimep", createTimep);
    }

    /**
     * 商户信息---地址
     *
     * @return
     */
    public static String getAddrDesc() {
        return SpUtils.get(Utils.getContext(), "addrDesc", "").toString();
    }

    public static void setAddrDesc(String addrDesc) {
        SpUtils.put(Utils.getContext(), "addrDesc", addrDesc);
    }

    /**
     * 商户信息---所属地区
     *
     * @return
     */

    public static String getRegionalDesc() {
        return SpUtils.get(Utils.getContext(), "regionalDesc", "").toString();
    }

    public static void setRegionalDesc(String regionalDesc) {
        SpUtils.put(Utils.getContext(), "regionalDesc", regionalDesc);
    }

    /*默认门店*/
    public static String getCode() {
        // Constant.createParameter and Constant.firstParameter send this value as serialNum when
        // the official server is in use. It is read through the global context, while setCode
        // writes through the caller's context.
        return SpUtils.get(Utils.getContext(), "codes", "").toString();
    }

    public static void setCode(Context mContext, String code) {
        SpUtils.put(mContext, "codes", code);
    }

    /*保存圖片*/
    public static void saveHeadimgPath(Context mContext, String phone) {
        // Stores the given string under the imgPath key; getHeadimgPath reads it back.
        SpUtils.put(mContext, "imgPath", phone);
    }

    public static String getHeadimgPath(Context mContext) {
        return SpUtils.get(mContext, "imgPath", "").toString();
    }

    /*保存用户账号*/
    public static void saveUsePhone(Context mContext, String phone) {
        SpUtils.put(mContext, "phone", phone);
    }

    /*登录动态密钥*/
    public static void saveloginSign(Context mContext, String loginSign) {
        // Holds the app secret returned by the token request. Constant.createParameter reads it to
        // sign every later request, and AccountDialogFragment mixes it into the password hash, so
        // it must be saved before either runs.
        SpUtils.put(mContext, "loginSign", loginSign);
    }

    public static String getsaveloginSign(Context mContext) {
        return SpUtils.get(mContext, "loginSign", "").toString();
    }

    /*保存是否登录*/
    public static void setIsLogin(boolean isLogin) {
        SpUtils.put(Utils.getContext(), "islogin", isLogin);
    }

    public static boolean getIsLogin() {
        // The default is false, so a fresh install reads as logged out.
        return (boolean) SpUtils.get(Utils.getContext(), "islogin", false);
    }

    /*保存用户名*/
    public static void saveUseName(Context mContext, String name) {
        SpUtils.put(mContext, "name", name);
    }

    /**
     * The saved token is sent as accessToken on order requests such as
     * AddBatchDialogtFragment.addBatch.
     */
    public static void saveToken(Context mContext, String token) {
        SpUtils.put(mContext, "token", token);
    }

    public static String getToken(Context mContext) {
        return SpUtils.get(mContext, "token", "").toString();
    }

    public static String getSaveUseName(Context mContext) {
        return SpUtils.get(mContext, "name", "").toString();
    }

    public static String getSaveUsePhone(Context mContext) {
        return SpUtils.get(mContext, "phone", "").toString();
    }

    /*测试用*/
    public static int getVal() {
        // The default is -1 when no value has been set.
        return (int) SpUtils.get(Utils.getContext(), "val", -1);
    }

    public static void setVal(int val) {
        SpUtils.put(Utils.getContext(), "val", val);
    }

    public static String getValname() {
        return SpUtils.get(Utils.getContext(), "valname", "").toString();
    }

    public static void setValname(String valname) {
        SpUtils.put(Utils.getContext(), "valname", valname);
    }
}
