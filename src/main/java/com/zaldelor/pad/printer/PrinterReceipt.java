/*
 * Builds ESC/POS command streams for a USB receipt printer and sends them through a GpDevice. Two
 * receipts are produced: a factory outbound batch slip (printleaveFactory to printBatch) and an
 * order shopping-list receipt (printGp80 to printBarcode). printGp80 hands MIUI devices to
 * PrintMiuiHelper; otherwise it checks USB permission and either prints at once or requests
 * permission with a broadcast that carries the ReceiptBean. The shared instance from getInstance
 * holds the command builder, product list and counter used by the batch path and the recursive
 * list printer, while printBarcode builds into a local builder. Each receipt ends with a
 * feed-and-cut and goes to the printer in a single sendDataImmediately call.
 */
package com.zaldelor.pad.printer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.command.EscCommand;
import com.gprinterio.GpCom;
import com.gprinterio.GpDevice;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.ui.MainActivity;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DateUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;

import java.util.List;
import java.util.Vector;

import static com.zaldelor.pad.utils.CheckUtils.isEmpty;
import static com.zaldelor.pad.utils.CheckUtils.isEmptyNumber;
import static com.zaldelor.pad.utils.CheckUtils.isNull;

/**
 * 打印商品出仓小票
 */

public class PrinterReceipt {

    /**
     * Shared builder for the batch path; printBatch replaces it on every call, and the private
     * sendDataImmediately and printList append to whatever builder it holds at that moment.
     */
    private EscCommand esc;
    /**
     * Index of the next productList entry printList prints; it only ever grows, and printList
     * stops when it equals productList.size().
     */
    private int productCount;
    /**
     * Filled from the batch bean in printBatch and read by printList.
     */
    private List<PrintAloneBean.ProductListBean> productList;
    /**
     * Single shared instance, so every field above keeps its value from one print to the next.
     */
    private static PrinterReceipt mPrinterHelper;
    /**
     * Target line width for AlignTwo: the length of the dashed separator including its newline,
     * less seven.
     */
    private int lengter = cutoff().length() - 7;
    private EscCommand command;

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static PrinterReceipt getInstance() {
        if (mPrinterHelper == null) {
            mPrinterHelper = new PrinterReceipt();
        }
        return mPrinterHelper;
    }

    /**
     * The trailing newline lets callers pass the separator straight to addText as a full line.
     */
    public String cutoff() {
        return "------------------------------------------------\n";
    }

    /**
     * Underscore variant used around the batch slip totals and above the product block of the
     * order receipt.
     */
    public String cutoffs() {
        return "________________________________________________\n";
    }

    /**
     * Joins the two columns with five spaces and no padding, so the second column moves with the
     * first one's length; Align("A", "B") gives "A     B".
     */
    public String Align(String colu1, String colu2) {
        String allString = null;
        allString = colu1 + "     " + colu2;
        return allString;
    }

    /**
     * Pads the first column so both columns together fill lengter; if the five-space join is
     * already at least lengter wide, that join is returned unchanged.
     */
    public String AlignTwo(String colu1, String colu2) {
        String allString = null;
        allString = colu1 + "     " + colu2;
        while (allString.length() < lengter) {
            // Trace for a lengter of L with colu1 "Shirt" and colu2 "10": "Shirt10" is 7 long, so
            // L-7 spaces go onto colu1; the next pass builds a string of exactly L characters,
            // which fails the length test and exits.
            allString = colu1 + colu2;
            if (allString.length() < lengter) {
                for (int i = allString.length(); i < lengter; i++) {
                    colu1 = colu1 + " ";
                }
            } else break;
        }
        return allString;
    }

    /**
     * Public entry for the factory slip; all the work happens in printBatch.
     */
    public void printleaveFactory(PrintAloneBean mPrintAloneBean, GpDevice mDevice) {
        printBatch(mPrintAloneBean, mDevice);
    }

    // 打印出厂衣物小票
    private void printBatch(PrintAloneBean mPrintAloneBean, GpDevice mDevice) {
        // Whether the port actually opened is only checked later through isDeviceOpen, so the
        // whole slip is built either way.
        mDevice.openUSBPort(Utils.getContext());
        if (mDevice == null) {
            System.out.println("usbDevice is null");
        } else {
            try {
                // A fresh builder per call, so no content left from an earlier slip is resent.
                esc = new EscCommand();
                PrintAloneBean.BatchBean mbatchBean = mPrintAloneBean.getBatch();
                // Centred justification set here stays in force for the rest of the slip, because
                // nothing resets it.
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText("出厂衣物小票" + "\n");
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addPrintAndFeedLines((byte) 1);
                esc.addSetBarcodeHeight((byte) 120); // 设置条码高度
                esc.addSetBarcodeWidth((byte) 3); // 设置条码单元宽度
                esc.addCODE128(esc.genCodeB(mbatchBean.getCode())); // 打印Code128码
                esc.addPrintAndFeedLines((byte) 1);
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                // Human-readable copy of the batch code under the barcode, printed at double size
                // and then switched back to normal size.
                esc.addText(mbatchBean.getCode() + "\n");
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText(cutoffs());
                esc.addPrintAndFeedLines((byte) 1);
                // 工厂到门店
                if (!isEmpty(mbatchBean.getFactoryName()) && !isEmpty(mbatchBean.getStoreName())) {
                    esc.addText(mbatchBean.getFactoryName() + "   " + "→" + "     " + mbatchBean.getStoreName() + "\n");
                    esc.addPrintAndFeedLines((byte) 1);
                }
                // Saved into the shared field for printList; the slip itself prints only counts,
                // not the products.
                productList = mPrintAloneBean.getProductList();
                // The total counts garments plus attachments, so 5 garments and 2 attachments
                // print "共7件" followed by the breakdown line.
                int count = mbatchBean.getProductCnt() + mbatchBean.getAnnexCnt();
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
                esc.addText("共" + count + "件" + "\n");
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText("（衣物" + mbatchBean.getProductCnt() + "件，附件" + mbatchBean.getAnnexCnt() + "件" + ")\n");
                esc.addPrintAndFeedLines((byte) 1);
                esc.addText(cutoffs());
                esc.addPrintAndFeedLines((byte) 1);
                esc.addText("打印日期：" + DateUtils.getDateTime() + "\n");
                // Sends only when the port is open; otherwise the built commands are dropped and a
                // reconnect message is shown.
                if (mDevice.isDeviceOpen()) {
                    // The feed-and-cut is appended before getCommand, so the cut goes out in the
                    // same send as the text.
                    esc.addCutAndFeedPaper((byte) 20);
                    Vector<Byte> command = esc.getCommand();
                    mDevice.sendDataImmediately(command);
                } else {
                    T.show("小票打印机USB连接失败，请重新拔插");
                }
            } catch (Exception ex) {
                T.show("小票打印机USB连接失败，请重新拔插");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Finishes the shared builder with a separator, the total line and a cut, then sends
     * everything appended so far in one call.
     */
    private void sendDataImmediately(GpDevice mDevice, int count) {
        esc.addText(cutoffs());
        esc.addText("衣物总数：" + count + "\n");
        esc.addCutAndFeedPaper((byte) 20);
        Vector<Byte> data = new Vector<Byte>(4096, 1024);
        Vector<Byte> command = esc.getCommand();
        // 发送数据
        mDevice.sendDataImmediately(command);
    }

    /**
     * Recursive: each call prints the product at productCount as a 35-dot-high Code128 barcode
     * plus a name and scan-code line, advances the counter and calls itself until every product is
     * printed, then adds the footer and sends. With 3 products and a counter of 0 it prints three
     * barcodes, then the footer; recursion depth equals the products left. productList must be set
     * and the counter not past its size.
     */
    private void printList(GpDevice mDevice, int count) {
        if (productList.size() == productCount) {
            sendDataImmediately(mDevice, count);
        } else {
            PrintAloneBean.ProductListBean productListBean = productList.get(productCount);
            productCount++;
            esc.addSetBarcodeHeight((byte) 35);
            esc.addCODE128(esc.genCodeB(productListBean.getScanCode()));
            esc.addText(Align(productListBean.getProductName(), productListBean.getScanCode()) + "\n");
            if (productList.size() -1 != productCount) {
            }
            printList(mDevice, count);
        }
    }

    /**
     * MIUI devices print through PrintMiuiHelper using MainActivity's print service, with no USB
     * handling here.
     */
    public void printGp80(ReceiptBean printInfo, GpDevice mDevice) {
        if (CheckUtils.isPrintMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), printInfo);
        } else {
            UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
            // The printer is the one PrinterHelper.getSpecialPrinter returns for the ids 34918 and
            // 256.
            UsbDevice usbDevice = PrinterHelper.getInstance().getSpecialPrinter(34918, 256);
            if (mUsbManager.hasPermission(usbDevice)) {
                printBarcode(printInfo, mDevice);
            } else {
                // The permission-result broadcast carries the ReceiptBean under the key printInfo,
                // and setPackage limits delivery to this app.
                Intent intent = new Intent(Constant.USB_RECEIPT_ACTION);
                intent.putExtra("printInfo", printInfo);
                intent.setPackage(Utils.getContext().getPackageName());
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // From Android 12 a PendingIntent must state its mutability; it has to be mutable
                // so UsbManager can add the granted flag and device extras to it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_MUTABLE;
                }
                // Request code 0 with FLAG_UPDATE_CURRENT means a repeated request before an
                // answer replaces the pending intent's extras with the latest receipt.
                mUsbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(Utils.getContext(), 0,
                        intent, flags));
            }
        }
    }

    // 打印小票购物清单
    public void printBarcode(ReceiptBean printInfo, GpDevice mDevice) {
        // The port must open successfully before anything is built; on failure the user is asked
        // to replug and grant permission.
        GpCom.ERROR_CODE code = mDevice.openUSBPort(Utils.getContext());
        if (code != GpCom.ERROR_CODE.SUCCESS) {
            T.show("USB小票打印机权限授予失败，请重新拔插授予权限");
            return;
        }
        if (mDevice == null) {
            System.out.println("usbDevice is null");
        } else {
            try {
                // Local builder, separate from the esc field, so this path leaves the batch path's
                // shared state alone.
                EscCommand esc = new EscCommand();
                // 打印商户名
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);// 横向倍数、纵向倍数
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                // The merchant name always prints; store name, cabinet order number and cabinet
                // name print only when non-empty.
                esc.addText(printInfo.getMercName() + "\n\n");
                if (!isEmpty(printInfo.getStoreName())) {
                    esc.addText(printInfo.getStoreName() + "\n\n");
                }
                if (!isEmpty(printInfo.getCabinetOrderNo())) {
                    esc.addText(printInfo.getCabinetOrderNo() + "\n"); // 柜子单号
                }
                if (!isEmpty(printInfo.getCabinetName())) {
                    esc.addText(printInfo.getCabinetName() + "\n");// 柜子名称
                }
                // Order number at double width and normal height, followed by a Code128 barcode of
                // the same number.
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);// 横向倍数、纵向倍数
                esc.addText(printInfo.getOrderNo() + "\n"); // 打印条码号
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);// 横向倍数、纵向倍数
                esc.addSetBarcodeHeight((byte) 120); // 设置条码高度
                esc.addSetBarcodeWidth((byte) 2); // 设置条码单元宽度
                esc.addCODE128(esc.genCodeB(printInfo.getOrderNo())); // 打印Code128码
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                List<ReceiptBean.OrderProductListBean> mProductList = printInfo.getOrderProductList();
                // Addition runs left to right before the string join, so 3 garments and 1
                // attachment give "4", not "31".
                String cloCount = printInfo.getClothCnt() + printInfo.getAnnexCnt() + "";
                String takeTime = DateUtils.formatDateCustom(printInfo.getRecoredTime(), "MM-dd HH:mm:ss");
                // The newline sits inside the second column, so the Align result already ends the
                // line.
                esc.addText(Align("入库 :" + takeTime, cloCount + " " + "\n"));
                String takeModetext = "取件方式：" + printInfo.getTakeModeText();
                // Mode 2 adds the worker name when present and a courier label: 顺丰 only when the
                // express type equals "SF", otherwise 自营; "SF".equals gives false on null instead
                // of throwing.
                if (printInfo.getTakeMode() == 2) {
                    if (!isEmpty(printInfo.getTakeWorkName())) {
                        takeModetext = takeModetext + " " + printInfo.getTakeWorkName();
                    }
                    String take = CheckUtils.isEmptyString(printInfo.getTakeExpressType());
                    takeModetext = takeModetext + ("SF".equals(take) ? "(顺丰)" : "(自营)");
                }
                if (!isEmpty(takeModetext)) {
                    esc.addText(takeModetext + "\n");
                }
                String sendModetext = "送件方式：" + printInfo.getSendModeText();
                // Same labelling rule as the pickup line, applied to the delivery mode.
                if (printInfo.getSendMode() == 2) {
                    if (!isEmpty(printInfo.getSendWorkName())) {
                        sendModetext = sendModetext + " " + printInfo.getSendWorkName();
                    }
                    String send = CheckUtils.isEmptyString(printInfo.getSendExpressType());
                    sendModetext = sendModetext + ("SF".equals(send) ? "(顺丰)" : "(自营)");
                }
                if (!isEmpty(sendModetext)) {
                    esc.addText(sendModetext + "\n");
                }
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoffs());
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                // One block of lines per ordered product, in list order.
                if (!isEmpty(mProductList)) {
                    Gson mGson = new Gson();
                    for (int j = 0; j < mProductList.size(); j++) {
                        ReceiptBean.OrderProductListBean orderProductListBean = mProductList.get(j);
                        String Color = "";// 颜色
                        if (!isEmpty(orderProductListBean.getColorDesc())) {
                            // The colour field holds a JSON list of StringBean parsed with Gson;
                            // names are joined with "/", so two entries named red and blue become
                            // "red/blue".
                            List<StringBean> mColorDesclist = mGson.fromJson(orderProductListBean.getColorDesc(),
                                    new TypeToken<List<StringBean>>() {
                                    }.getType());
                            StringBuffer mColorBuffer1 = new StringBuffer();
                            for (int i = 0; i < mColorDesclist.size(); i++) {
                                if (i != mColorDesclist.size() - 1) {
                                    mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                                } else {
                                    mColorBuffer1.append(mColorDesclist.get(i).getName());
                                }
                            }
                            Color = mColorBuffer1.toString();
                        }
                        String strflawDesc = ""; // 瑕疵
                        if (!isEmpty(orderProductListBean.getFlawDesc())) {
                            // Flaw descriptions are parsed and joined the same way as colours.
                            List<StringBean> mflawDesclist = mGson.fromJson(orderProductListBean.getFlawDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mflawBuffer = new StringBuffer();
                            for (int i = 0; i < mflawDesclist.size(); i++) {
                                if (i != mflawDesclist.size() - 1) {
                                    // 有分割线
                                    mflawBuffer.append(mflawDesclist.get(i).getName() + "/");
                                } else {
                                    mflawBuffer.append(mflawDesclist.get(i).getName());
                                }
                            }
                            strflawDesc = mflawBuffer.toString();
                        }
                        String storeShelf = orderProductListBean.getStoreShelfNo();// 挂点号
                        String tranType = orderProductListBean.getTranTypeStr();// 衣物状态
                        String storeTypeStr = tranType;
                        // When the transfer type is 滑 and a shelf number exists, the shelf label
                        // shows 输; otherwise the label repeats the transfer type.
                        if ("滑".equals(tranType) && !TextUtils.isEmpty(storeShelf)) {
                            storeTypeStr = "输";
                        }
                        // First product line: name and scan code, then the subtotal; the second
                        // line gives service amount times discount percent, the shelf label if
                        // any, and the transfer type and number.
                        esc.addText(Align(orderProductListBean.getProductName() + "  " + orderProductListBean.getScanCode(), "￥" + isEmptyNumber(Integer.valueOf(orderProductListBean.getSubtotal())) + "\n"));
                        esc.addText(Align("  ￥" + isEmptyNumber(Integer.valueOf(orderProductListBean.getServiceAmt())) + "*"
                                        + orderProductListBean.getDiscount() + "%" + "    "
                                        + (TextUtils.isEmpty(storeShelf) ? "" : "挂点：" + storeTypeStr + storeShelf),
                                tranType + " " + orderProductListBean.getTranNum() + "\n"));
                        String addServiceDesc = "";//加工信息
                        if (!isEmpty(orderProductListBean.getAddServiceDesc())) {
                            // Added services become name plus amount plus 元 for each entry, joined
                            // with "/".
                            List<StringBean> mServiceDesclist = mGson.fromJson(orderProductListBean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
                            }.getType());
                            StringBuffer mServiceDesc = new StringBuffer();
                            for (int i = 0; i < mServiceDesclist.size(); i++) {
                                if (i != mServiceDesclist.size() - 1) {
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元/");
                                } else {
                                    mServiceDesc.append(mServiceDesclist.get(i).getName() + isEmptyNumber(Integer.valueOf(mServiceDesclist.get(i).getAmt())) + "元");
                                }
                            }
                            addServiceDesc = mServiceDesc.toString();
                        }
                        if (!TextUtils.isEmpty(addServiceDesc)) {
                            // Text over 32 characters is split once: the first 32 on one line and
                            // all the rest on the next, both indented two spaces, so 40 characters
                            // print as 32 then 8.
                            if (addServiceDesc.length() > 32) {
                                // 过长时分两行打印
                                esc.addText("  " + addServiceDesc.substring(0, 32) + "\n");
                                addServiceDesc = "  " + addServiceDesc.substring(32, addServiceDesc.length());
                                esc.addText(addServiceDesc + "\n");
                            } else {
                                esc.addText("  " + addServiceDesc + "\n");
                            }
                        }
                        // Colours and flaws merge into one line: both present gives colour/flaw,
                        // flaws alone gives just the flaws, colours alone stay as they are.
                        if (!isEmpty(Color) && !isEmpty(strflawDesc)) {
                            Color = Color + "/" + strflawDesc;
                        } else if (!isEmpty(strflawDesc)) {
                            Color += strflawDesc;
                        }
                        // Longer than 27 characters is cut to 27 plus "...", so a 35-character
                        // line prints as 30 characters.
                        if (Color.length() > 27) {
                            Color = Color.substring(0, 27);
                            Color += "...";
                            esc.addText("  " + Color + "\n");
                        } else if (!isEmpty(Color)) {
                            esc.addText("  " + Color + "\n");
                        }
                        if (j == mProductList.size() - 1) {

                        } else {
                        }
                    }
                }
                // The money lines that follow are right-aligned.
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                if (!isNull(printInfo.getPaymentPrice())) {
                    String price = isEmptyNumber(printInfo.getOrderPrice());
                    esc.addText("衣物总额：" + price + "\n");
                }

                // The coupon line appears only when the coupon amount is set and non-zero.
                if (!isNull(printInfo.getCouponAmt()) && printInfo.getCouponAmt() != 0) {
                    int prices = printInfo.getCouponAmt();
                    String disCountTotal = isEmptyNumber(Integer.valueOf(prices));
                    esc.addText("优惠卷" + "：" + disCountTotal + "\n");
                }

                // The adjusted amount prints only when the receipt is flagged as price-modified.
                if (printInfo.getIsModifyPrice()) {
                    int prices = printInfo.getModifyPrice();
                    String modifyPrice = isEmptyNumber(Integer.valueOf(prices));
                    esc.addText("修改金额：" + modifyPrice + "\n");
                }
                // Pickup and delivery carriage are summed into one fee line, so 500 and 0 print
                // 500; a zero sum prints nothing.
                int takesEndFee = printInfo.getSendCarriage() + printInfo.getTakeCarriage();
                if (takesEndFee != 0) {
                    String takesEndFees = isEmptyNumber(takesEndFee);
                    esc.addText("取送费：" + takesEndFees + "\n");
                }
                // The paid amount appears only when the pay status flag is true, while the status
                // text always prints.
                if (printInfo.getPayStatus()) {
                    String paid = isEmptyNumber(Integer.valueOf(printInfo.getPaidPrice()));
                    esc.addText("已付金额：" + paid + "\n");
                }
                String payStatus = printInfo.getPayStatusText();
                esc.addText("付款状态：" + payStatus + "\n");
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoff());
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                // An empty remark prints as 无, so the remark line is always present.
                String userRemark = printInfo.getUserRemark();
                if (!isEmpty(userRemark)) {
                    esc.addText("客户备注：" + userRemark + "\n");
                } else {
                    esc.addText("客户备注：无" + "\n");
                }
                esc.addText(cutoff());
                // The customer line is the phone followed by a space and the name; with only a
                // name it prints "客户: name", with only a phone just the phone.
                String userName = "";
                if (!isEmpty(printInfo.getUserName())) {
                    userName = " " + printInfo.getUserName();
                }
                if (!isEmpty(printInfo.getUserPhone())) {
                    userName = printInfo.getUserPhone() + userName;
                }
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText("客户:" + userName + "\n");
                esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
                esc.addText("卡号：" + printInfo.getUserCardNo() + "\n");
                String userType = "";
                // A true discount type prints 多折扣 in place of a single percentage.
                if (printInfo.getDiscountType()) {
                    userType = "多折扣";
                } else {
                    userType = printInfo.getDiscount() + "%";
                }
                // Discount and balance share one line with no space between the two fields.
                esc.addText("折扣：" + userType + "余额：" + "￥" + isEmptyNumber(Integer.valueOf(printInfo.getUserBalance())) + "\n");
                if (!isEmpty(printInfo.getTakeAddress())) {
                    esc.addText(printInfo.getTakeAddress() + "\n");
                }
                // 门店联系方式
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText(cutoff());
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                // Store contact lines (WeChat id, service phone, notice text) each print only when
                // present.
                if (!isEmpty(printInfo.getWxCode())) {
                    esc.addText("微信号：" + printInfo.getWxCode() + "\n");
                }
                if (!isEmpty(printInfo.getServiceTel())) {
                    esc.addText("客服电话：" + printInfo.getServiceTel() + "\n");
                }
                if (!isEmpty(printInfo.getBillTip())) {
                    String billTip = printInfo.getBillTip();
                    esc.addText("注意事项：" + "\n");
                    esc.addText(billTip + "\n");
                }
                esc.addText("打印时间：" + DateUtils.getDateTime() + "\n");
                // The inner catch covers only the cut and send and shows the reconnect message;
                // failures while building, such as malformed JSON that Gson cannot parse, reach
                // the outer catch and its permission message.
                try {
                    esc.addCutAndFeedPaper((byte) 20);
                    Vector<Byte> data = new Vector<Byte>(4096, 1024);
                    Vector<Byte> Command = esc.getCommand();
                    // 发送数据
                    mDevice.sendDataImmediately(Command);
                } catch (Exception e) {
                    T.show("小票打印机USB连接失败，请重新拔插");
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                T.show("USB小票打印机权限授予失败,请重新拔插授予权限");

                System.out.println(ex.getStackTrace());
            }
        }
    }
}
