/*
 * Collects shared constants: a page size, request codes, tag or argument keys, list counts, and
 * Byte status flags where 1, 0 and -1 stand for enable, disable and delete.
 */
package com.zaldelor.pad.consts;

/**
 * @Comment: 一些全局常量类
 */
public final class GlobalConsts {

    /**
     * 发送页一页的size
     */
    public static final int SEND_FACTORY_PAGE_SIZE = 12;
    public static final String CREATE_ORDERS = "create_orders";
    public static final String PICK_CLOTHING = "pick_clothing";
    public static final String CLOTHING_QUIRY = "clothing_quiry";

    /**
     * PAGE_REQUEST_CODE and CREATE_USER both equal 1010, so a result handler cannot tell them
     * apart by code alone.
     */
    public static final int PAGE_REQUEST_CODE = 1010;


    public static final Byte ENABLE = 1;
    public static final Byte DISABLE = 0;
    public static final Byte DELETE = -1;
    public static final String CREATE_ORDERS_ENTER = "createOrdersEnter";

    public static final String VIP_GROUND_ENTER = "vipGroudEnter";
    public static final String VIP_LEVER_ENTER = "vipLeverEnter";
    public static final String VIP_DETAILS = "vip_details";


    public static final int BATCH_COUNT = 8;
    public static final int CLOTHING_COUNT = 12;
    public static final int CREATE_USER = 1010;
}
