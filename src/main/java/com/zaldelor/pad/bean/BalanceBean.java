/*
 * Balance reply: the BaseBean data payload is another BalanceBean carrying status, code URL,
 * sequence, paid price and balance.
 */
package com.zaldelor.pad.bean;

import com.zaldelor.pad.utils.CheckUtils;

public class BalanceBean extends BaseBean<BalanceBean> {

    private int status;
    private String codeUrl;
    private String seq;
    /**
     * Boxed, so it can be null when no value was set; getPaidPrice passes it to
     * CheckUtils.isEmptyNumber to get text.
     */
    private Integer paidPrice;
    private int balance;

    public int getStatus() {
        return status;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getSeq() {
        return seq;
    }

    public int getBalance() {
        return balance;
    }

    /**
     * Returns the same balance as getBalance.
     */
    public int getIntbalance() {
        return balance;
    }

    public String getPaidPrice() {
        return CheckUtils.isEmptyNumber(paidPrice);
    }
}
