/*
 * Prints a laundry-order receipt on a printer reached through the IWoyouService AIDL interface.
 * The single entry point, receiptReceipt, reads every field from a ReceiptBean and streams printer
 * calls in a fixed order: header and barcode, drop-off and delivery modes, one block per product,
 * totals, customer details, notes and an optional QR code. The font size and alignment that the
 * service currently holds carry over to every later call, so each section sets them before
 * printing. cutoffs supplies the separator line between sections. The class keeps no state of its
 * own.
 */
package com.zaldelor.pad.printer;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.MyDateUtils;

import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Only static members, so callers invoke it without an instance and pass in an already bound
 * service.
 */
public class PrintMiuiHelper {
    public static final int ALIGMENT_RIGHT = 0;//右对齐
    public static final int ALIGMENT_CENTER = 1;//居中对齐
    public static final int ALIGMENT_LEFT = 2;//左对齐

    // 打印收银小票
    public static void receiptReceipt(IWoyouService woyouService, ReceiptBean printInfo) {
        // One try block covers the whole receipt, so a failure anywhere stops every later line
        // from printing.
        try {
            // The header uses size 40 for the merchant and store names, then size 32 for the order
            // number text, and the barcode below encodes that same order number.
            woyouService.setFontSize(40.0F, null);
            woyouService.setAlignment(ALIGMENT_CENTER, null);
            woyouService.printText(printInfo.getMercName() + "\n\n", null);
            woyouService.printText(printInfo.getStoreName() + "\n", null);
            woyouService.setFontSize(32.0F, null);
            woyouService.printText(printInfo.getOrderNo() + "\n", null);
            // Fixed barcode settings that are handed unchanged to printBarCode.
            int symbology = 6;
            int height = 115;
            int width = 3;
            int textPosition = 0;
            woyouService.setFontSize(25.0F, null);
            woyouService.printBarCode(printInfo.getOrderNo(), symbology, height, width, textPosition, null);
            woyouService.lineWrap(1, null);
            List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();
            woyouService.setFontSize(30.0F, null);

            // These widths and alignments apply to the two-column drop-off row; the left column
            // holds the drop-off time and the right column holds the count text.
            int[] widthstory = new int[]{24, 20};
            //修改长度时是修改左列的长度
            int[] align = new int[]{0, 2};

            String[] storagtext = new String[2];
            // The record time is formatted without a year, for example "03-14 09:05:00".
            storagtext[0] = "入库："+ MyDateUtils.formatDateCustom(printInfo.getRecoredTime(),"MM-dd HH:mm:ss");
            woyouService.setFontSize(25.0F, null);
            // Java joins these two values as text rather than adding them, because the result is
            // assigned to a String.
            String cloCount=printInfo.getClothCnt()+printInfo.getAnnexCnt();
            storagtext[1] = cloCount;
            woyouService.printColumnsText(storagtext, widthstory, align, null);

            woyouService.setAlignment(ALIGMENT_RIGHT, null);
            String takeModeText="取件方式：" + printInfo.getTakeModeText();
            // Only when the mode is 2 does the line gain the worker name (if there is one) and a
            // bracketed carrier suffix.
            if(printInfo.getTakeMode() == 2) {
                if(!CheckUtils.isEmpty(printInfo.getTakeWorkName())){
                    takeModeText+=" "+printInfo.getTakeWorkName();
                }
                // Exactly "SF", as returned by CheckUtils.isEmptyString, selects the first suffix,
                // and any other value selects the second.
                takeModeText+="SF".equals(CheckUtils.isEmptyString(printInfo.getTakeExpressType())) ? "(顺丰)":"(自营)";
            }
            if (!CheckUtils.isEmpty(takeModeText)) {
                woyouService.printText(takeModeText + "\n", null);
            }
            String sendModeText="送件方式：" + printInfo.getSendModeText();
            // Follows the same rules as the pickup line, using the send-side fields.
            if(printInfo.getSendMode() == 2) {
                if(!CheckUtils.isEmpty(printInfo.getSendWorkName())){
                    sendModeText+=" "+printInfo.getSendWorkName();
                }
                sendModeText+="SF".equals(CheckUtils.isEmptyString(printInfo.getSendExpressType())) ? "(顺丰)":"(自营)";
            }
            if (!CheckUtils.isEmpty(sendModeText)) {
                woyouService.printText(sendModeText + "\n", null);
            }
            woyouService.printText(cutoffs() , null);
            if (!CheckUtils.isEmpty(mProductList)) {
                // One Gson instance parses all three JSON description fields of every product.
                Gson mGson = new Gson();
                for (int j = 0; j < mProductList.size(); j++) {
                    ReceiptBean.OrderProductListBean orderProductListBean = mProductList.get(j);
                    String color = "";
                    if (!CheckUtils.isEmpty(orderProductListBean.getColorDesc())) {
                        // colorDesc holds a JSON array of StringBean objects, of which only the
                        // names are used. Malformed JSON throws and ends the receipt through the
                        // outer catch.
                        List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(),
                                new TypeToken<List<StringBean>>() {
                                }.getType());
                        StringBuffer mColorBuffer1 = new StringBuffer();
                        for (int i = 0; i < mColorDesclist.size(); i++) {
                            // Only the last element gets no trailing "/", so the names
                            // ["red","navy"] become "red/navy".
                            if (i != mColorDesclist.size() - 1) {
                                mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                            } else {
                                mColorBuffer1.append(mColorDesclist.get(i).getName());
                            }
                        }
                        color = mColorBuffer1.toString();
                    }
                    String strflawDesc = "";
                    if(!CheckUtils.isEmpty(orderProductListBean.getFlawDesc())) {
                        // Parsed and joined the same way as colorDesc.
                        List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(),
                                new TypeToken<List<StringBean>>() {
                                }.getType());
                        StringBuffer mflawBuffer = new StringBuffer();
                        for (int i = 0; i < mflawDesclist.size(); i++) {
                            if (i != mflawDesclist.size() - 1) {
                                mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                            } else {
                                mflawBuffer.append(mflawDesclist.get(i).getName());
                            }
                        }
                        strflawDesc = mflawBuffer.toString();
                    }
                    String serviceDesc="";
                        if(!CheckUtils.isEmpty(orderProductListBean.getAddServiceDesc())) {
                            // Each added service is written as its name, then its amount as
                            // formatted by CheckUtils.isEmptyNumber, then "元", with "/" between
                            // entries.
                            List<StringBean> mServiceDesclist = mGson.fromJson(orderProductListBean.getAddServiceDesc(),
                                    new TypeToken<List<StringBean>>() {
                                    }.getType());
                            StringBuffer mServiceDesc = new StringBuffer();

                            for (int i = 0; i < mServiceDesclist.size(); i++) {
                                if (i != mServiceDesclist.size() - 1) {
                                    // getAmt goes through Integer.valueOf, so a value it cannot
                                    // convert throws and aborts the receipt.
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元/");
                                } else {
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + CheckUtils.isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元");
                                }
                            }
                            serviceDesc = mServiceDesc.toString();
                    }
                    // The first row of a product puts the name and scan code on the left and the
                    // subtotal on the right, using widths 27 and 20.
                    String[] clothtext = {orderProductListBean.getProductName()+ " " + orderProductListBean.getScanCode(),
                            "￥" + CheckUtils.isEmptyNumber(orderProductListBean.getSubtotal())};
                    int[] clothWidth = new int[]{27, 20};
                    woyouService.printColumnsText(clothtext, clothWidth, new int[]{0, 2}, null);
                    String storeShelfNo = orderProductListBean.getStoreShelfNo();
                    String tranTypeStr=orderProductListBean.getTranTypeStr();
                    String storeTypeStr=tranTypeStr;
                    // When the transfer type is "滑" and a shelf number is present, the shelf label
                    // shows "输" instead. The right-hand column still shows the original
                    // tranTypeStr.
                    if("滑".equals(tranTypeStr)&&!TextUtils.isEmpty(storeShelfNo)){
                        storeTypeStr="输";
                    }
                    // The left column reads two spaces, ￥, the service amount, "*", the discount
                    // and "%". The shelf label follows only if storeShelfNo is non-empty.
                    String[] statustext = {"  ￥" + CheckUtils.isEmptyNumber(Integer.valueOf(orderProductListBean.getServiceAmt())) + "*" + orderProductListBean.getDiscount() + "%    " + (TextUtils.isEmpty(storeShelfNo)?"":"挂点："+storeTypeStr+storeShelfNo),
                            tranTypeStr + " " + orderProductListBean.getTranNum()};
                    woyouService.printColumnsText(statustext, clothWidth, new int[]{0, 2}, null);
                    if(!TextUtils.isEmpty(serviceDesc)) {
                        // Anything longer than 28 characters is split once: 40 characters print as
                        // 28 and then 12. The remainder is not split again, so 70 characters would
                        // give a second line of 42.
                        if (serviceDesc.length() > 28) {
                            woyouService.printText("  " + serviceDesc.substring(0, 28) + "\n", null);
                            woyouService.printText("  " + serviceDesc.substring(28, serviceDesc.length()) + "\n", null);
                        } else {
                            woyouService.printText("  " + serviceDesc + "\n", null);
                        }
                    }
                    // Colour and flaw names are merged. With both present the result is
                    // "red/torn", with only a flaw it is the flaw text, and with only a colour it
                    // stays unchanged.
                    if (!CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                        color = color + "/" + strflawDesc;
                    } else if (CheckUtils.isEmpty(color) && !CheckUtils.isEmpty(strflawDesc)) {
                        color = strflawDesc;
                    }

                    Log.d("内容", "receiptReceipt: " + color);
                    Log.d("长度", "receiptReceipt: " + color.length());
                    // The merged text is capped at 20 characters plus "...", so a 25-character
                    // string prints as 23 characters. Empty text prints nothing.
                    if (color.length() > 20) {
                        color = color.substring(0, 20);
                        color = color + "...";
                        woyouService.printText("  " + color + "\n", null);
                    } else {
                        if (!color.isEmpty()) {
                                woyouService.printText("  " + color + "\n", null);
                        }
                    }
                }
            }
            if (!CheckUtils.isEmpty(mProductList)) {
                woyouService.printText(cutoffs(), null);

            }


            // The money summary is printed under the left constant.
            woyouService.setAlignment(ALIGMENT_LEFT, null);

            woyouService.printText("衣物总额："+CheckUtils.isEmptyNumber(printInfo.getOrderPrice())+"\n", null);
            //优惠劵
            if(printInfo.getCouponAmt()!=0){
                woyouService.printText("优惠卷："+CheckUtils.isEmptyNumber(printInfo.getCouponAmt())+"\n", null);
            }
            if(printInfo.getIsModifyPrice()){
                woyouService.printText("修改金额："+CheckUtils.isEmptyNumber(printInfo.getModifyPrice())+"\n", null);
            }
            // The pickup and delivery carriage amounts are added together, for example 5 + 3 gives
            // 8 on a single line. The line is omitted when the total is 0.
            int takesEndFee=printInfo.getSendCarriage()+printInfo.getTakeCarriage();
            if(takesEndFee!=0){
                woyouService.printText("取送费："+CheckUtils.isEmptyNumber(takesEndFee)+"\n", null);
            }
            // Both a non-null paid price (per CheckUtils.isNull) and a true pay status are
            // required, while the status text on the next line always prints.
            if(!CheckUtils.isNull(printInfo.getPaidPrice())&&printInfo.getPayStatus()) {
                woyouService.printText("已付金额："+CheckUtils.isEmptyNumber(printInfo.getPaidPrice())+"\n", null);
            }
            woyouService.printText("付款状态："+printInfo.getPayStatusText()+"\n", null);
            woyouService.setAlignment(ALIGMENT_RIGHT, null);

            woyouService.printText(cutoffs() , null);
            // A missing remark still prints the label, followed by "无".
            if (!CheckUtils.isEmpty(printInfo.getUserRemark())) {
                woyouService.printText("客户备注：" + printInfo.getUserRemark() + "\n", null);
            } else {
                woyouService.printText("客户备注：无\n", null);
            }
            woyouService.printText(cutoffs() , null);

            woyouService.setFontSize(32.0F, null);
            // The customer line puts the phone before the name, so both give "phone name", a name
            // alone gives " name", and neither leaves only the label.
            String userName="";
            if (!CheckUtils.isEmpty(printInfo.getUserName())) {
                userName=" "+printInfo.getUserName();
            }
            if(!CheckUtils.isEmpty(printInfo.getUserPhone())){
                userName=printInfo.getUserPhone()+userName;
            }

            woyouService.printText("客户:"+userName+"\n", null);
            woyouService.setFontSize(25.0F, null);

            // The RFID number takes priority, and the user card number prints only when no RFID
            // number is present.
            if (!CheckUtils.isEmpty(printInfo.getRfidNo())) {
                woyouService.printText("卡号：" +printInfo.getRfidNo()+"\n", null);
            }else if (!CheckUtils.isEmpty(printInfo.getUserCardNo())) {
                woyouService.printText("卡号：" +printInfo.getUserCardNo()+"\n", null);
            }

            String discount="";
            // A true discount type prints a fixed multi-discount label in place of the percentage.
            if(printInfo.getDiscountType()){
                discount="多折扣";
            }else{
                discount=printInfo.getDiscount()+"%";
            }
            woyouService.printText("折扣："+discount+"  余额：￥"+CheckUtils.isEmptyNumber(printInfo.getUserBalance())+"\n",null);
            if (!CheckUtils.isEmpty(printInfo.getTakeAddress())) {
                woyouService.printText(printInfo.getTakeAddress() + "\n", null);
            }
            woyouService.printText(cutoffs() , null);
            if (!CheckUtils.isEmpty(printInfo.getWxCode())) {
                woyouService.printText("微信号：" + printInfo.getWxCode() + "\n", null);
            }
            if (!CheckUtils.isEmpty(printInfo.getServiceTel())) {
                woyouService.printText("客服电话：" + printInfo.getServiceTel() + "\n", null);
            }
            // The note text prints under its own heading line, exactly as stored.
            if(!CheckUtils.isEmpty(printInfo.getBillTip())){
                String billTip=printInfo.getBillTip();
                woyouService.printText("注意事项：\n",null);
                woyouService.printText(billTip+"\n",null);
            }
            // The print time comes from the device clock when printing, not from the order.
            woyouService.printText("打印时间：" + MyDateUtils.getDateTime() + "\n\n", null);
            woyouService.setAlignment(ALIGMENT_CENTER, null);
            // The QR code and its caption are printed only when a QR string is present. 5 and 2
            // are passed to printQRCode unchanged.
            if(!TextUtils.isEmpty(printInfo.getQrcode())){
                woyouService.printQRCode(printInfo.getQrcode(),5,2,null);
                woyouService.lineWrap(1, null);
                woyouService.printText("微信扫码关注，了解更多\n", null);
                woyouService.lineWrap(1, null);

            }
            // This is reached only if no earlier call threw.
            woyouService.commitPrinterBuffer();
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller is not told the receipt
            // failed.
            Log.e("PrintMiuiHelper", "receiptReceipt: printing failed", e);
        }
    }


    /**
     * Builds a fixed run of underscores followed by a newline. receiptReceipt prints it as the
     * separator between sections.
     */
    public static String cutoffs() {
        StringBuffer mStringBuffer = new StringBuffer();
        String cutline = "____________________________________________";
        mStringBuffer.append(cutline);
        return mStringBuffer.toString() + "\n";
    }

}
