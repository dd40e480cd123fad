/*
 * Holds the data for printing one express waybill: sender and recipient details, order and waybill
 * numbers, weight and an agent flag at the top level, plus a nested PrintData tree. PrintData
 * carries a mail number, an order id and origin and destination codes, and points to an Rls_info.
 * That Rls_info holds a code, an invoke result, an error message and an Rls_detail with routing,
 * product and print codes. The three nested classes are static, so each can be built and filled on
 * its own and then linked through the setters. Every field has a plain getter and setter, and no
 * method checks or converts input.
 */
package com.zaldelor.pad.bean;

/**
 * Passes its own type as the generic argument of BaseBean, so any member BaseBean declares with
 * that type parameter is typed as PrintExpressBean here.
 */
public class PrintExpressBean extends BaseBean<PrintExpressBean> {
    /**
     * Stays null until setPrintData is called, so code that walks
     * getPrintData().getRls_info().getRls_detail() must handle null at each of the three links.
     */
    private PrintData printData;
    private String subNo;
    /**
     * An int rather than a boolean, so it defaults to 0 and keeps whatever value the caller sets;
     * nothing here limits it to 0 and 1.
     */
    private int isAgent;
    /**
     * Whole numbers only, 0 by default; a fractional weight has to be rounded or scaled before
     * setWeight, since the int field cannot keep the fraction.
     */
    private int weight;
    private String toAddr;
    private String fromPhone;
    private String toPhone;
    private String toName;//收件人姓名
    private String orderNo;//订单号
    private String expressNo;//运单号
    private String toCompany;//收件公司
    private String fromName; //发件人名称
    private String remark;
    private String fromAddr;
    private String fromCompany;

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getToCompany() {
        return toCompany;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the held reference itself, so setters called on the result change the data this bean
     * carries.
     */
    public PrintData getPrintData() {
        return printData;
    }

    public void setPrintData(PrintData printData) {
        this.printData = printData;
    }

    public String getFromCompany() {
        return fromCompany;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public String getSubNo() {
        return subNo;
    }

    public void setSubNo(String subNo) {
        this.subNo = subNo;
    }

    /**
     * The getters and setters keep the underscore of filter_result and rls_info, giving
     * getFilter_result and getRls_info. Renaming one of these fields without its accessors leaves
     * the two names out of step.
     */
    public static class PrintData {
        private String mailno;

        private String filter_result;

        /**
         * Null until setRls_info is called, so a PrintData made with the default constructor has
         * no Rls_info.
         */
        private Rls_info rls_info;

        private String orderid;

        private String destcode;

        private String origincode;

        public String getMailno() {
            return mailno;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public String getFilter_result() {
            return filter_result;
        }

        public void setFilter_result(String filter_result) {
            this.filter_result = filter_result;
        }

        public Rls_info getRls_info() {
            return rls_info;
        }

        public void setRls_info(Rls_info rls_info) {
            this.rls_info = rls_info;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getDestcode() {
            return destcode;
        }

        public void setDestcode(String destcode) {
            this.destcode = destcode;
        }

        public String getOrigincode() {
            return origincode;
        }

        public void setOrigincode(String origincode) {
            this.origincode = origincode;
        }
    }

    /**
     * Middle layer: keeps rls_code, invoke_result and rls_errormsg as plain strings beside the
     * Rls_detail. None of them is parsed or compared here, so deciding success or failure from
     * them is left to the caller.
     */
    public static class Rls_info {
        /**
         * Null until setRls_detail is called, so an Rls_info can carry only a code and an error
         * message with no detail at all.
         */
        private Rls_detail rls_detail;
        private String rls_code;

        private String invoke_result;

        private String rls_errormsg;

        public String getInvoke_result() {
            return invoke_result;
        }

        public void setInvoke_result(String invoke_result) {
            this.invoke_result = invoke_result;
        }

        public Rls_detail getRls_detail() {
            return rls_detail;
        }

        public void setRls_detail(Rls_detail rls_detail) {
            this.rls_detail = rls_detail;
        }

        public String getRls_code() {
            return rls_code;
        }

        public void setRls_code(String rls_code) {
            this.rls_code = rls_code;
        }

        public String getRls_errormsg() {
            return rls_errormsg;
        }

        public void setRls_errormsg(String rls_errormsg) {
            this.rls_errormsg = rls_errormsg;
        }
    }

    /**
     * Innermost layer, made only of String fields, each with a getter and setter. No value is
     * parsed, so codes such as proCode or destCityCode stay exactly as set.
     */
    public static class Rls_detail {
        private String xbFlag;

        /**
         * These accessors sit above the field they use. Java lets a method refer to a field
         * declared later in the class body, so sourceTransferCode below is in scope.
         */
        public String getSourceTransferCode() {
            return sourceTransferCode;
        }

        public void setSourceTransferCode(String sourceTransferCode) {
            this.sourceTransferCode = sourceTransferCode;
        }

        private String sourceTransferCode;
        private String codingMappingOut;
        private String twoDimensionCode;

        public String getDestDeptCodeMapping() {
            return destDeptCodeMapping;
        }

        public void setDestDeptCodeMapping(String destDeptCodeMapping) {
            this.destDeptCodeMapping = destDeptCodeMapping;
        }

        private String destDeptCodeMapping;

        private String limitTypeCode;

        private String proCode;

        private String printFlag;


        private String abFlag;


        private String destRouteLabel;

        private String codingMapping;

        private String proName;

        private String printIcon;

        private String sourceCityCode;

        private String destCityCode;

        private String cargoTypeCode;

        private String destTeamCode;

        private String destDeptCode;

        private String destTransferCode;

        private String expressTypeCode;

        /**
         * Separate from rls_errormsg on Rls_info; the two are set independently, and nothing
         * copies one into the other.
         */
        private String errMsg;

        /**
         * Kept apart from expressNo on the outer bean and mailno on PrintData; no code here keeps
         * the three values in step.
         */
        private String waybillNo;

        public String getCodingMappingOut() {
            return codingMappingOut;
        }

        public void setCodingMappingOut(String codingMappingOut) {
            this.codingMappingOut = codingMappingOut;
        }

        public String getAbFlag() {
            return abFlag;
        }

        public void setAbFlag(String abFlag) {
            this.abFlag = abFlag;
        }

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public String getPrintFlag() {
            return printFlag;
        }

        public void setPrintFlag(String printFlag) {
            this.printFlag = printFlag;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getCodingMapping() {
            return codingMapping;
        }

        public void setCodingMapping(String codingMapping) {
            this.codingMapping = codingMapping;
        }

        public String getLimitTypeCode() {
            return limitTypeCode;
        }

        public void setLimitTypeCode(String limitTypeCode) {
            this.limitTypeCode = limitTypeCode;
        }

        public String getDestRouteLabel() {
            return destRouteLabel;
        }

        public void setDestRouteLabel(String destRouteLabel) {
            this.destRouteLabel = destRouteLabel;
        }

        public String getSourceCityCode() {
            return sourceCityCode;
        }

        public void setSourceCityCode(String sourceCityCode) {
            this.sourceCityCode = sourceCityCode;
        }

        public String getDestCityCode() {
            return destCityCode;
        }

        public void setDestCityCode(String destCityCode) {
            this.destCityCode = destCityCode;
        }

        public String getCargoTypeCode() {
            return cargoTypeCode;
        }

        public void setCargoTypeCode(String cargoTypeCode) {
            this.cargoTypeCode = cargoTypeCode;
        }

        public String getDestTeamCode() {
            return destTeamCode;
        }

        public void setDestTeamCode(String destTeamCode) {
            this.destTeamCode = destTeamCode;
        }

        public String getDestDeptCode() {
            return destDeptCode;
        }

        public void setDestDeptCode(String destDeptCode) {
            this.destDeptCode = destDeptCode;
        }

        public String getDestTransferCode() {
            return destTransferCode;
        }

        public void setDestTransferCode(String destTransferCode) {
            this.destTransferCode = destTransferCode;
        }

        public String getExpressTypeCode() {
            return expressTypeCode;
        }

        public void setExpressTypeCode(String expressTypeCode) {
            this.expressTypeCode = expressTypeCode;
        }

        public String getPrintIcon() {
            return printIcon;
        }

        public void setPrintIcon(String printIcon) {
            this.printIcon = printIcon;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getXbFlag() {
            return xbFlag;
        }

        public void setXbFlag(String xbFlag) {
            this.xbFlag = xbFlag;
        }

        public String getTwoDimensionCode() {
            return twoDimensionCode;
        }

        public void setTwoDimensionCode(String twoDimensionCode) {
            this.twoDimensionCode = twoDimensionCode;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }
    }
}
