/*
 * Holds the parsed whole-order print reply in three levels: order-level fields at the top,
 * productList with one ProductListBean per garment, and inside each garment an annexList of
 * AnnexListBean. All levels have getters only, so the values are exactly those of the reply.
 * Prices appear at both garment and attachment level as integer fen.
 */
package com.zaldelor.pad.bean;

import java.util.List;

/**
 * Reply of the whole-order wash-label print: the order header and one entry per garment, each with
 * its attachments. Prices are in fen; showWxProPrice "0" hides them on the labels.
 */
public class AllMarkprintBean extends BaseBean<AllMarkprintBean> {

    /**
     * Text rather than a number, so it has to be compared with the string "0", not the integer 0.
     */
    private String showWxProPrice;
    private String orderNo;
    private String userName;
    private String userPhone;
    /**
     * Garment count as the server reports it, kept apart from productList.
     */
    private int productCnt;
    private int storeId;
    private String storeName;
    /**
     * The getter is named isPaid() instead of getIsPaid.
     */
    private boolean isPaid;
    private List<ProductListBean> productList;

    public String getShowWxProPrice() {
        return showWxProPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    /**
     * One garment. The desc fields are JSON-array text [{"id","name"}] ("amt" too for
     * addServiceDesc); type 1 marks an attachment.
     */
    public static class ProductListBean {

        private int no;
        private int type;
        private String productName;
        private String serviceName;
        private String scanCode;
        /**
         * Integer fen: 2500 means 25.00, so the value has to be divided by 100 for display.
         */
        private int subtotal;
        private int tranNum;
        private String tranText;
        private long createTime;
        /**
         * Raw JSON text, not a list: a value such as [{"id":"1","name":"Red"}] has to be parsed
         * before its names can be shown.
         */
        private String colorDesc;
        private String flawDesc;
        private String annexDesc;
        /**
         * Same array format as the other desc fields, plus an "amt" entry for each added service.
         */
        private String addServiceDesc;
        /**
         * Attachments of this garment, each with its own number, scan code and subtotal.
         */
        private List<AnnexListBean> annexList;

        public int getNo() {
            return no;
        }

        public int getType() {
            return type;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public int getTranNum() {
            return tranNum;
        }

        public String getTranText() {
            return tranText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public List<AnnexListBean> getAnnexList() {
            return annexList;
        }

        /**
         * One attachment of the garment, printed on a label of its own.
         */
        public static class AnnexListBean {

            private int no;
            private String productName;
            private String scanCode;
            /**
             * Also integer fen, just like the garment subtotal.
             */
            private int subtotal;

            public int getNo() {
                return no;
            }

            public String getProductName() {
                return productName;
            }

            public String getScanCode() {
                return scanCode;
            }

            public int getSubtotal() {
                return subtotal;
            }
        }
    }
}
