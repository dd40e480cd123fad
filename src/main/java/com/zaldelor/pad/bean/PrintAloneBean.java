/*
 * Holds the parsed leave-factory print reply: one batch header plus a list of the garments in it.
 * Both nested types have getters only. Each garment carries just a name and a scan code.
 */
package com.zaldelor.pad.bean;

import java.util.List;

/**
 * Reply of the leave-factory slip print: the batch header and its garments.
 */
public class PrintAloneBean extends BaseBean<PrintAloneBean> {

    private BatchBean batch;
    private List<ProductListBean> productList;

    public BatchBean getBatch() {
        return batch;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * Header printed at the top: batch code, factory and store names, and garment and attachment
     * counts.
     */
    public static class BatchBean {

        private String code;
        private String factoryName;
        private String storeName;
        private int productCnt;
        private int annexCnt;

        public String getCode() {
            return code;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }
    }

    /**
     * One line of the slip: garment name and its scan code.
     */
    public static class ProductListBean {

        private String productName;
        private String scanCode;

        public String getProductName() {
            return productName;
        }

        public String getScanCode() {
            return scanCode;
        }
    }
}
