package com.zaldelor.pad.bean;

/**
 * Reply of adding one garment to an outgoing batch: the garment added, shown as a row of the
 * add-batch dialog. subtotal is in fen.
 */
public class BatchlistBean extends BaseBean<BatchlistBean> {

    private String orderNo;
    private String productName;
    private String scanCode;
    private String serviceName;
    private Integer subtotal;

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getSubtotal() {
        return subtotal;
    }
}
