/*
 * Builds TSPL command strings for label printers attached over USB and sends them through
 * TSCUSBActivity, one print job per label. Each print method finds a device by vendor and product
 * ID with getSpecialPrinter and opens a port. It then sends the SIZE/CLS setup, followed by TEXT,
 * BARCODE, QRCODE and BOX commands encoded as GBK by convertGBK, then PRINT 1, and closes the port
 * in a finally block. printTsc244 and printShunFengTsc244 lay out tag and express waybill labels,
 * while printTsc247 and printTsc247Receipt lay out the narrow wash strip and the receipt. Batch
 * printing chains printTsc247 calls through OnPrintListener callbacks posted on mHandler, walking
 * products and attachments with the shared fields countall, count, productLists and productList.
 * printAllWashings or printWashing must set that state before a chain starts.
 */
package com.zaldelor.pad.printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.tscdll.TSCUSBActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.AllMarkprintBean;
import com.zaldelor.pad.bean.MarkprintBean;
import com.zaldelor.pad.bean.PrintExpressBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StrikeBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.listener.OnPrintListener;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DateUtils;
import com.zaldelor.pad.utils.GsonUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/***
 *
 * 小票打印机帮助
 */
public class PrinterHelper {
    //打印机
    private static PrinterHelper mPrinterHelper = null;
    /**
     * Order being batch printed. printAllWashings sets it, and printAllWashing and printAttachment
     * read it for paid state, price visibility and the order-level fields.
     */
    private AllMarkprintBean mClotbean;
    /**
     * Attachment list of the product currently being batch printed; printAttachment walks it using
     * count as the index.
     */
    private List<AllMarkprintBean.ProductListBean.AnnexListBean> productLists;
    /**
     * Index into mClotbean's product list for the batch chain; printAllWashing stops once it
     * passes the last index.
     */
    private int countall;
    /**
     * Attachment index used by both the batch chain and printWashing's chain; it is reset to -1
     * before a product label, so the first pre-increment lands on 0.
     */
    private int count;
    /**
     * Attachments of the single item passed to printWashing, walked by postDelayedPrin.
     */
    private List<MarkprintBean.AnnexListBean> productList;
    /**
     * Product name as returned by isEmptyStringLeng with 7 in printAllWashing, reused as the goods
     * name on that product's attachment labels.
     */
    private String productName;
    /**
     * Last parsed annex description list; each parse overwrites it, and it is only read inside the
     * method that parsed it.
     */
    private List<StringBean> mAnnexDesclist;
    /**
     * Refreshed by getSpecialPrinter on every lookup; openport is handed whatever manager that
     * lookup stored.
     */
    private UsbManager mUsbManager = null;
    /**
     * new Handler() with no arguments binds to the Looper of the thread that first calls
     * getInstance, and that thread must have a Looper; every print callback runs on it.
     */
    private Handler mHandler=new Handler();

    private PrinterHelper() {
        // Needs Utils.getContext() to be usable, because the USB service is fetched here at
        // construction.
        mUsbManager = (UsbManager) Utils.getContext()
                .getSystemService(Context.USB_SERVICE);
    }


    public static PrinterHelper getInstance() {
        // Lazy singleton: the instance is created on the first call and reused afterwards. The
        // constructor is private, so mPrinterHelper is the only instance, and calls through
        // mPrinterHelper inside this class act on this same object.
        if (mPrinterHelper == null) {
            mPrinterHelper = new PrinterHelper();
        }
        return mPrinterHelper;
    }


    /**
     * 打印字符串转成对应字节数组
     *
     * @param str
     * @return
     */
    public byte[] convertGBK(String str) {
        byte[] getBytes = null;
        try {
            // Encoding as GBK gives the printer two-byte codes for the Chinese text in the
            // commands. The result is null only when GBK is unavailable, after the stack trace is
            // printed.
            getBytes = (str).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getBytes;
    }


    /**
     * @param vendorId  打印机厂商ID  16进制
     * @param productId 打印机产品ID 16进制
     * @return 是被匹配 usb device
     */
    public UsbDevice getSpecialPrinter(int vendorId, int productId) {

        // Scans every attached USB device and returns the first whose vendor and product IDs both
        // match. It returns null when none matches or the USB service is missing, and callers
        // react to null by trying another ID or returning.
        Log.i("Debug:", "getSpecialPrinter()  vendorId:" + vendorId + " productId" + productId);
        // The manager is fetched again and stored in the field; the print methods pass this stored
        // manager to openport, so a lookup has to come before each openport.
        mUsbManager = (UsbManager) Utils.getContext()
                .getSystemService(Context.USB_SERVICE);


        if (mUsbManager != null) {
            Log.i("Debug:", "getSpecialPrinter()");
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            Log.i("Debug:", "onCreate(Bundle savedInstanceState) ");
            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                Log.i("Debug:", "  device name: " + device.getDeviceName() + "  device product name: " + "  vendor id:" + device.getVendorId());
                // Both IDs must match. A search for (0x1203, 0x172) skips a (0x1203, 0x143)
                // device, which is why printTsc244 searches a second time with the other product
                // ID.
                if ((device.getVendorId() == vendorId) && (device.getProductId() == productId)) {
                    return device;
                }

            }

        } else {
            Log.i("Debug:", "-------------usbManager is null");
        }
        // No match: callers return without printing and without invoking any listener.
        return null;
    }

    /**
     * 222好标签
     * @param printInfo
     */
    public void printTsc244(PrintInfo printInfo) {
        // Tries product ID 0x172 first, then 0x143 under the same vendor ID. If neither is
        // attached, the method returns after only a console line, with no message for the user.
        UsbDevice usbDevice = getSpecialPrinter(0x1203, 0x172);
        if (usbDevice == null) {
            usbDevice = getSpecialPrinter(0x1203, 0x143);
            if (usbDevice == null) {
                System.out.println("usbDevice is null");
                return;//如果设备为空
            }
        }
        // A fresh TSCUSBActivity per job, used only as a command channel that is opened and closed
        // inside this call.
        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            try{
                tscusbActivity.openport(mUsbManager, usbDevice);
            }catch (Exception ex){
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // certStyle picks one of three layouts on the same 77.5 x 40 mm label. Any other value
            // opens and closes the port without sending a single command.
            if (printInfo.certStyle == 1) { //210
                // Each layout resends the full setup before drawing: SIZE, DIRECTION, REFERENCE,
                // CLS to clear the image buffer, GAP, OFFSET and the peel and cutter switches.
                // Anything drawn before CLS would be erased.
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm\n");

                tscusbActivity.sendcommand("DIRECTION 0,0\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("REFERENCE 0,0\n"); //用来指定LABEL的原点
                tscusbActivity.sendcommand("DIRECTION 1\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("CLS\n");
                tscusbActivity.sendcommand("GAP 3 mm,0 mm\n"); //设置标签之间的间隙
                tscusbActivity.sendcommand("OFFSET 0 mm\n"); //标签右移距离
                tscusbActivity.sendcommand("SET PEEL OFF\n"); //是否开启撕标模式
                tscusbActivity.sendcommand("SET CUTTER OFF\n");  //是否开启切刀
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF\n");//是否开启切刀
                // TEXT takes x, y, font, rotation, x multiplier, y multiplier and content; the
                // goods name is drawn at double size in the top-left corner.
                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"\n")); //宋体
                // Color is optional; an empty or null colorName leaves the slot beside the goods
                // name blank.
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"\n"));
                }
                // Shop names of 7 or more characters start at x=350 instead of 400, leaving room
                // before the shop number at x=515. A null mShopName throws here, and the outer
                // catch handles it.
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"\n"));

                // Order number in FONT001 with a y multiplier of 3, taller than the surrounding
                // lines.
                tscusbActivity.sendcommand(convertGBK("TEXT 5,55,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"\n"));

                // Counts line; productCnt 2 and annexCount 1 print as 衣物2,附件1.
                tscusbActivity.sendcommand(convertGBK("TEXT 5,105,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"\n"));
                // Receive time as formatted by printStrike (MM-dd HH:mm:ss), after the 质检： prefix.
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,170,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,215,\"FONT002\",0,2,2,\"" + printInfo.userPhone + "\"\n"));
                // This rewrites printInfo.mShopName on the object only; the shop name for this
                // label was already sent above.
                if (printInfo.mShopName.length() > 8) {
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";
                }
                // BARCODE takes x, y, symbology, height, readable flag, rotation, narrow and wide
                // bar widths and content. This one is Code 128, 120 dots high and without a
                // human-readable line; the text is drawn separately just below at y=260.
                tscusbActivity.sendcommand(convertGBK("BARCODE 340,135,\"128\",120,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,260,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"\n"));
                // PRINT 1 prints one copy of what is in the image buffer.
                tscusbActivity.sendcommand("PRINT 1\n");
            } else if (printInfo.certStyle == 2) {  //214
                // Style 2 keeps the style 1 header but draws a short barcode on the left and moves
                // the customer name and phone to the right at x=340.
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm\n");

                tscusbActivity.sendcommand("DIRECTION 0,0\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("REFERENCE 0,0\n"); //用来指定LABEL的原点
                tscusbActivity.sendcommand("DIRECTION 1\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("CLS\n");
                tscusbActivity.sendcommand("GAP 3 mm,0 mm\n"); //设置标签之间的间隙
                tscusbActivity.sendcommand("OFFSET 0 mm\n"); //标签右移距离
                tscusbActivity.sendcommand("SET PEEL OFF\n"); //是否开启撕标模式
                tscusbActivity.sendcommand("SET CUTTER OFF\n");  //是否开启切刀
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF\n");//是否开启切刀
                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"\n")); //宋体
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"\n"));
                }
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,60,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,100,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"\n"));
                // Only the first three barcode characters are used. A barcode shorter than 3
                // characters, or a null one, throws here, the outer catch reports the printer
                // error, and PRINT is never sent for this label.
                String strThree=printInfo.mClothesBarcode.substring(0, 3);
                // A tall 148-dot barcode with narrow and wide both set to 2, so the three
                // characters fill the left half of the label.
                tscusbActivity.sendcommand(convertGBK("BARCODE 10,130,\"128\",148,0,0,2,2,\"" + strThree + "\"\n"));//此处的barcodes请用传过来的值
                tscusbActivity.sendcommand(convertGBK("TEXT 50,275,\"FONT001\",0,2,2,\"" + strThree + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT 340,130,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,175,\"FONT002\",0,2,2,\""+ printInfo.userPhone + "\"\n"));

                if (printInfo.mShopName.length() > 8) {
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";
                }
                // The full barcode drops to 50 dots high to fit below the customer lines on the
                // right.
                tscusbActivity.sendcommand(convertGBK("BARCODE 340,220,\"128\",50,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 340,270,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"\n"));

                tscusbActivity.sendcommand("PRINT 1\n");
            } else if (printInfo.certStyle == 3) { //214+长条码
                // Style 3 mirrors style 2: the short barcode sits on the right at x=440, and the
                // customer name, phone and full barcode are on the left at x=5.
                tscusbActivity.sendcommand("SIZE 77.5 mm, 40 mm\n");

                tscusbActivity.sendcommand("DIRECTION 0,0\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("REFERENCE 0,0\n"); //用来指定LABEL的原点
                tscusbActivity.sendcommand("DIRECTION 1\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("CLS\n");
                tscusbActivity.sendcommand("GAP 3 mm,0 mm\n"); //设置标签之间的间隙
                tscusbActivity.sendcommand("OFFSET 0 mm\n"); //标签右移距离
                tscusbActivity.sendcommand("SET PEEL OFF\n"); //是否开启撕标模式
                tscusbActivity.sendcommand("SET CUTTER OFF\n");  //是否开启切刀
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF\n");//是否开启切刀
                tscusbActivity.sendcommand(convertGBK("TEXT 5,10,\"FONT002\",0,2,2,\"" + printInfo.mGoodsName + "\"\n")); //宋体
                if (!TextUtils.isEmpty(printInfo.colorName)) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 250,10,\"FONT002\",0,1,1,\"" + printInfo.colorName + "\"\n"));
                }
                if (printInfo.mShopName.length() >= 7) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 350,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 400,28,\"FONT002\",0,1,1,\"" + printInfo.mShopName + "\"\n"));
                }
                tscusbActivity.sendcommand(convertGBK("TEXT 515,12,\"FONT002\",0,2,2,\"" + printInfo.mShopNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,60,\"FONT001\",0,2,3,\"单号：" + printInfo.mOrderNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,100,\"FONT002\",0,1,1,\"衣物" + printInfo.productCnt + ",附件" + printInfo.annexCount + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 445,70,\"FONT002\",0,1,1,\"" + printInfo.mTransportName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 515,54,\"FONT002\",0,2,2,\"" + printInfo.mTransportNum + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 395,100,\"FONT002\",0,1,1,\"质检：" + printInfo.mReciveClothesDatetime + "\"\n"));
                // Same three-character prefix as style 2, with the same failure when the barcode
                // is shorter than 3 characters.
                String strThree=printInfo.mClothesBarcode.substring(0, 3);
                tscusbActivity.sendcommand(convertGBK("BARCODE 440,130,\"128\",148,0,0,2,2,\"" + strThree + "\"\n"));//此处的barcodes请用传过来的值
                tscusbActivity.sendcommand(convertGBK("TEXT 490,275,\"FONT001\",0,2,2,\"" + strThree + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT 5,130,\"FONT002\",0,2,2,\"" + printInfo.userName + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,175,\"FONT002\",0,2,2,\""+ printInfo.userPhone + "\"\n"));

                if (printInfo.mShopName.length() > 8) {
                    printInfo.mShopName = printInfo.mShopName.substring(0, 8) + "...";
                }
                tscusbActivity.sendcommand(convertGBK("BARCODE 5,220,\"128\",50,0,0,2,1,\"" + printInfo.mClothesBarcode + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 5,270,\"FONT001\",0,2,3,\"" + printInfo.mClothesBarcode + "\"\n"));

                tscusbActivity.sendcommand("PRINT 1\n");
            }

        } catch (Exception e) {
            // Any exception from sendcommand or from a missing field ends the job here with
            // R.string.printer_error; the label prints only if PRINT 1 had already been sent.
            T.show(Utils.getContext().getString(R.string.printer_error));
        } finally {
            // Runs on every exit, including the early return after a failed openport, so the
            // channel is released after each job.
            closePort(tscusbActivity);
        }

    }

    /**
     * 顺丰100*150
     * @param parcelCnt 包裹数量
     * @param weight    重量
     * @param printBean 面单数据
     */
    public void printShunFengTsc244(int parcelCnt, String weight, PrintExpressBean printBean) {
        // Same two-step device search as printTsc244.
        UsbDevice usbDevice = getSpecialPrinter(0x1203, 0x172);
        if (usbDevice == null) {
            usbDevice = getSpecialPrinter(0x1203, 0x143);
            if (usbDevice == null) {
                System.out.println("usbDevice is null");
                return;//如果设备为空
            }
        }
        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            String payPriceMode;
            // getIsAgent() == 1 selects 寄付转第三方 (sender pays, billed to a third party); any other
            // value selects 寄付月结 (sender pays, monthly account). The text appears twice on each
            // label.
            if (1 == printBean.getIsAgent()) {
                payPriceMode = "寄付转第三方";
            } else {
                payPriceMode = "寄付月结";
            }
            try {
                tscusbActivity.openport(mUsbManager, usbDevice);
            } catch (Exception ex) {
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // One 100 x 150 mm label per parcel, with index counting from 1, all within a single
            // port session. A parcelCnt of 0 or less prints nothing but still opens and closes the
            // port.
            for (int index = 1; index <= parcelCnt; index++) {
                tscusbActivity.sendcommand("SIZE 100 mm, 150 mm\n");

                tscusbActivity.sendcommand("DIRECTION 0,0\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("REFERENCE 0,0\n"); //用来指定LABEL的原点
                tscusbActivity.sendcommand("DIRECTION 1\n"); //打印推出方向和顺序
                tscusbActivity.sendcommand("CLS\n");
                tscusbActivity.sendcommand("GAP 3 mm,0 mm\n"); //设置标签之间的间隙
                tscusbActivity.sendcommand("OFFSET 0 mm\n"); //标签右移距离
                tscusbActivity.sendcommand("SET PEEL OFF\n"); //是否开启撕标模式
                tscusbActivity.sendcommand("SET CUTTER OFF\n");  //是否开启切刀
                tscusbActivity.sendcommand("SET PARTIAL_CUTTER OFF\n");//是否开启切刀
                // xAbscissa tracks the left edge of the current column, and yZero tracks the top
                // of the current row, both moving by fixed steps. Starting at 80, yZero becomes
                // 110, 220, 250, 280, 355, 480, 730, 830 and finally 1005.
                int cornerCorrection = 15;
                int xAbscissa = cornerCorrection;
                int xEnd = 775;
                int yZero = 80;
                int heightEnd = 1180;
                // If any getter in this chain returns null, the call throws inside the try, and
                // the remaining parcels are not printed.
                PrintExpressBean.Rls_detail shunFengDetail = printBean.getPrintData().getRls_info().getRls_detail();

                tscusbActivity.sendcommand(convertGBK("TEXT 130," + yZero + ",\"FONT002\",0,2,1,\"ZJ\"\n")); //宋体
                // Print time is taken anew for each parcel label.
                String printTime = DateUtils.custFormatDate(System.currentTimeMillis());
                tscusbActivity.sendcommand(convertGBK("TEXT 270," + yZero + ",\"FONT002\",0,1,0,\"打印时间" + printTime + "\"\n"));
                yZero = yZero + 30;
                // Express number as a Code 128 barcode at y=110. The box beside it, from x=610 to
                // xEnd and down to y=280, frames the product code drawn further down at y=125.
                tscusbActivity.sendcommand(convertGBK("BARCODE 230," + yZero + ",\"128\",100,0,0,3,1,\"" + printBean.getExpressNo() + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("BOX 610, " + yZero + ", " + xEnd + ", " + 280 + ", 1" + "\n")); //box drawing

                yZero = yZero + 110;
                // Parcel sequence at a fixed position; the second of three labels reads 2/3.
                tscusbActivity.sendcommand(convertGBK("TEXT 130,155,\"FONT002\",0,2,2,\"" + index + "/" + parcelCnt + "\"\n"));
                // The first label carries only the master number, and later labels add a
                // sub-number. With parcelCnt 2, the whole getSubNo() string is used. Otherwise the
                // string is split on commas and label index reads entry index-2, so parcelCnt 3
                // with S1,S2 prints S1 on label 2 and S2 on label 3. A list with too few entries
                // throws and stops the remaining labels.
                if (index == 1) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 265," + yZero + ",\"FONT001\",0,2,2,\"母单号 " + printBean.getExpressNo() + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT 265," + yZero + ",\"FONT001\",0,2,2,\"母单号 " + printBean.getExpressNo() + "\"\n"));
                    String strSubNo = printBean.getSubNo();
                    if (parcelCnt == 2) {
                        tscusbActivity.sendcommand(convertGBK("TEXT 265,250,\"FONT001\",0,2,2,\"子单号 " + strSubNo + "\"\n"));
                    } else {
                        String[] strings = strSubNo.split(",");
                        tscusbActivity.sendcommand(convertGBK("TEXT 265,250,\"FONT001\",0,2,2,\"子单号 " + strings[index - 2] + "\"\n"));
                    }


                }

                yZero = yZero + 30;
                //产品代码
                String strProCode = shunFengDetail.getProCode();

                if (!TextUtils.isEmpty(strProCode)) {
                    // The product code's first character is drawn at x=650, and the rest at x=690
                    // with triple height. A one-character code sends an empty second TEXT.
                    tscusbActivity.sendcommand(convertGBK("TEXT 650,125,\"5.EFT\",0,1,1,\"" + strProCode.substring(0, 1) + "\"\n")); //条码下方的
                    tscusbActivity.sendcommand(convertGBK("TEXT 690,125, \"5.EFT\", 0,1,3,\"" + strProCode.substring(1) + "\"\n"));
                }
                yZero = yZero + 30;
                // yZero is 280 here, so this box spans y=280 to 480 and holds the recipient block.
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + yZero + "," + xEnd + ",+" + (370 + 110) + "," + 1 + "\n"));

                //收件网点
                String strDestRouteLabel = !TextUtils.isEmpty(shunFengDetail.getDestRouteLabel()) ?
                        shunFengDetail.getDestRouteLabel() : shunFengDetail.getDestCityCode();
                // Destination route label, falling back to the destination city code when the
                // route label is empty.
                tscusbActivity.sendcommand(convertGBK("TEXT 30,295,\"5.EFT\",0,1,1,\"" + strDestRouteLabel + "\"\n"));
                // CIRCLE takes x, y, diameter and thickness; this circle rings the 收 (receive)
                // mark drawn inside it.
                tscusbActivity.sendcommand(convertGBK("CIRCLE 30,360,65,1\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT 45,373,\"FONT002\",0,2,2,\"收\"\n"));


                // yZero is 355: recipient name, phone and the optional company share this row.
                yZero = yZero + 75;
                tscusbActivity.sendcommand(convertGBK("TEXT " + 110 + "," + yZero + ",\"FONT001\",0,2,2,\"" + printBean.getToName() + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT " + 230 + "," + yZero + ",\"FONT001\",0,2,2,\"" + printBean.getToPhone() + "\"\n"));
                //公司
                if (!TextUtils.isEmpty(printBean.getToCompany())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (80 + 175 + 130) + "," + yZero + ",\"FONT001\",0,2,2,\"" + printBean.getToCompany() + "\"\n"));
                }
                //详细地址
                if (printBean.getToAddr().length() > 30) {
                    // Addresses longer than 30 characters are split at 25, with the remainder
                    // placed 40 dots lower; a 32-character address prints 25 characters, then 7. A
                    // null address throws at the length check.
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (80 + 30) + "," + (yZero + 40) + ",\"FONT001\",0,2,2,\"" + printBean.getToAddr().substring(0, 25) + "\"\n"));
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (80 + 30) + "," + (yZero + (40 + 40)) + ",\"FONT001\",0,2,2,\"" +
                            printBean.getToAddr().substring(25, printBean.getToAddr().length()) + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (80 + 30) + "," + (yZero + 40) + ",\"FONT001\",0,2,2,\"" + printBean.getToAddr() + "\"\n")); //收件人详细地址
                }

                // yZero is 480: the top of the middle grid holding payment, QR, 已验视 and flag
                // columns.
                yZero = yZero + 125;

                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + xEnd + ",+" + 715 + "," + 1 + "\n"));
                // The left column is split into three stacked cells: 480 to 538, 538 to 625 and
                // 625 to 715.
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + (275) + "," + 538 + "," + 1 + "\n"));
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + 538 + "," + 275 + "," + 625 + "," + 1 + "\n"));
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + 625 + "," + 275 + "," + 715 + "," + 1 + "\n"));

                // xAbscissa steps 15, 275, 528, 608, matching the right edges of the column boxes,
                // before returning to 15 below.
                xAbscissa = xAbscissa + 260;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + 528 + ",+" + 715 + "," + 1 + "\n"));
                if (!TextUtils.isEmpty(shunFengDetail.getTwoDimensionCode())) {//二维码
                    StringBuffer sbStr=new StringBuffer();
                    // Pads the QR payload on the left with M characters up to 128 characters. A
                    // 100-character code gets 28 Ms, and one of 128 characters or more gets none.
                    int forLength=128-shunFengDetail.getTwoDimensionCode().length();
                    if(forLength>0){
                        for(int i=0;i<forLength;i++){
                            sbStr.append("M");
                        }
                    }
                    sbStr.append(shunFengDetail.getTwoDimensionCode());
                    // QRCODE takes x, y, error correction H, cell width 4, auto mode, rotation 0
                    // and model M2.
                    tscusbActivity.sendcommand(convertGBK("QRCODE 287,485,H,4,A,0,M2,\""
                            +sbStr.toString()
                            + "\"\n"));//二维码
                }
                xAbscissa = xAbscissa + 253;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + 608 + ",+" + 715 + "," + 1 + "\n"));
                // 已验视 is drawn one character per line down the narrow column between x=528 and
                // 608.
                tscusbActivity.sendcommand(convertGBK("TEXT 550,525,\"FONT002\",0,2,2,\"已\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 550,570,\"FONT002\",0,2,2,\"验\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 550,615,\"FONT002\",0,2,2,\"视\"\n"));


                xAbscissa = xAbscissa + 80;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + (xEnd) + ",+" + 625 + "," + 1 + "\n"));
                // The AB flag and the outgoing mapping code are optional, and each is skipped when
                // empty.
                if (!TextUtils.isEmpty(shunFengDetail.getAbFlag())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + 665 + "," + (yZero) + ",\"5.EFT\",0,1,3,\"" + shunFengDetail.getAbFlag() + "\"\n"));
                }
                if (!TextUtils.isEmpty(shunFengDetail.getCodingMappingOut())) {
                    tscusbActivity.sendcommand(convertGBK("TEXT 653,645,\"5.EFT\",0,1,1,\"" + shunFengDetail.getCodingMappingOut() + "\"\n"));
                }

                // Back to the left margin for the payment text and the rows below.
                xAbscissa = cornerCorrection;
                tscusbActivity.sendcommand(convertGBK("TEXT 105,492,\"FONT002\",0,1,2,\"" + payPriceMode + "\"\n"));
                //地址编码代码
                if (!TextUtils.isEmpty(shunFengDetail.getCodingMapping())) {
                    // Address mapping code in the middle-left cell, drawn only when present.
                    tscusbActivity.sendcommand(convertGBK("TEXT 115,555,\"5.EFT\",0,1,1,\"" + shunFengDetail.getCodingMapping() + "\"\n"));
                }
                if (!TextUtils.isEmpty(shunFengDetail.getSourceTransferCode())) {//源头转单编码代码
                    tscusbActivity.sendcommand(convertGBK("TEXT 65,645,\"5.EFT\",0,1,1,\"" + shunFengDetail.getSourceTransferCode() + "\"\n"));
                }

                // yZero is 730: the sender block with the 寄 circle. Its TEXT rows use fixed y
                // values, not yZero.
                yZero = yZero + 250;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + yZero + "," + xEnd + ",+" + 830 + ",1" + "\n"));
                tscusbActivity.sendcommand(convertGBK("CIRCLE 30,750,65,1\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 45,765,\"FONT002\",0,2,2,\"寄\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 110,755,\"FONT001\",0,2,2,\"" + printBean.getFromName() + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 230,755,\"FONT001\",0,2,2,\"" + printBean.getFromPhone() + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 380,755,\"FONT001\",0,2,2,\"（通洗，月结客户）\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT 110,785,\"FONT001\",0,2,2,\"" + printBean.getFromAddr() + "\"\n"));


                // yZero is 830: consignment, payment mode and weight row. The weight is printed
                // exactly as passed in, with KG appended.
                yZero = yZero + 100;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + yZero + "," + xEnd + ",+" + (845 + 160) + "," + 1 + "\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT " + (55) + "," + (yZero + 35) + ",\"FONT001\",0,2,2,\"托寄物：衣物\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT " + (255) + "," + (yZero + 35) + ",\"FONT001\",0,2,2,\"付款方式：" + payPriceMode + "\"\n"));
                tscusbActivity.sendcommand(convertGBK("TEXT " + (535) + "," + (yZero + 35) + ",\"FONT001\",0,2,2,\"计费重量：" + weight + "KG\"\n"));
                // Remarks longer than 30 characters are split at 28, with the rest 30 dots lower.
                // CheckUtils.isEmptyString is applied only in the length test; the printed text
                // reads getRemark() directly.
                if (CheckUtils.isEmptyString(printBean.getRemark()).length() > 30) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (55) + "," + (yZero + 95) + ",\"FONT001\",0,2,2,\"" + printBean.getRemark().substring(0, 28) + "\"\n"));
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (55) + "," + (yZero + 125) + ",\"FONT001\",0,2,2,\"" + printBean.getRemark().substring(28, printBean.getRemark().length()) + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (55) + "," + (yZero + 95) + ",\"FONT001\",0,2,2,\"" + printBean.getRemark() + "\"\n"));
                }

                // yZero is 1005: the bottom row, with the sender company on the left down to
                // heightEnd 1180 and the order barcode on the right.
                yZero = yZero + 175;
                tscusbActivity.sendcommand(convertGBK("BOX " + xAbscissa + "," + (yZero) + "," + 275 + ",+" + (heightEnd) + "," + 1 + "\n"));

                // The sender company is cut to its first 8 characters when it is 8 or more
                // characters long.
                if ((printBean.getFromCompany()).length() >= 8) {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (70) + "," + (yZero + 75) + ",\"FONT001\",0,2,2,\"" + printBean.getFromCompany().substring(0, 8) + "\"\n"));
                } else {
                    tscusbActivity.sendcommand(convertGBK("TEXT " + (70) + "," + (yZero + 75) + ",\"FONT001\",0,2,2,\"" + printBean.getFromCompany() + "\"\n"));
                }

                //表格外部框
                tscusbActivity.sendcommand(convertGBK("BOX " + 275 + "," + yZero + "," + xEnd + ",+" + heightEnd + "," + 1 + "\n"));

                // Order number as a Code 128 barcode without a readable line, repeated as text 110
                // dots lower.
                tscusbActivity.sendcommand(convertGBK("BARCODE " + (355) + "," + (yZero + 30) + ",\"128\",100,0,0,3," + 1 + ",\"" + printBean.getOrderNo() + "\"\n"));

                tscusbActivity.sendcommand(convertGBK("TEXT " + (365) + "," + (yZero + 140) + ",\"FONT001\",0,2,2,\"订单号 " + printBean.getOrderNo() + "\"\n"));

                // One PRINT per loop pass, so each parcel gets its own label.
                tscusbActivity.sendcommand("PRINT 1\n");
            }
        } catch (Exception e) {
            T.show(Utils.getContext().getString(R.string.printer_error));
        } finally {
            closePort(tscusbActivity);
        }
    }


    /**
     * 打印电子挂号单
     */
    public void printStrike(StrikeBean mStrikeBean) {

        // Maps a StrikeBean onto the PrintInfo fields that printTsc244 reads; any field not set
        // keeps its PrintInfo default.
        PrintInfo printInfo = new PrintInfo();
        printInfo.mGoodsName = mStrikeBean.getProductName();
        printInfo.mOrderNum = mStrikeBean.getOrderNo();
        printInfo.productCnt = mStrikeBean.getProductCnt();
        // The creation time is printed after 质检： on the label.
        printInfo.mReciveClothesDatetime = DateUtils.formatDateCustom(mStrikeBean.getCreateTime(), "MM-dd HH:mm:ss");
        printInfo.mClothesBarcode = mStrikeBean.getScanCode();
        printInfo.mShopName = mStrikeBean.getStoreName();
        printInfo.mShopNum = mStrikeBean.getStoreId() + "";
        printInfo.mTransportNum = mStrikeBean.getTranNum() + "";
        printInfo.mTransportName = mStrikeBean.getTranText();
        printInfo.annexCount = mStrikeBean.getAnnexCnt();
        // User names longer than 5 characters become their first 5 characters plus ...; null,
        // empty or shorter names pass through unchanged.
        if(!TextUtils.isEmpty(mStrikeBean.getUserName())&&mStrikeBean.getUserName().length()>5){
            printInfo.userName = mStrikeBean.getUserName().substring(0, 5) + "...";
        }else{
            printInfo.userName = mStrikeBean.getUserName();
        }
        printInfo.userPhone = mStrikeBean.getUserPhone();
        // certStyle chooses the layout in printTsc244, and values other than 1 to 3 print nothing.
        printInfo.certStyle = mStrikeBean.getCertStyle();


        // colorDesc is a JSON array of StringBean, and only the first entry's name is used. An
        // empty array leaves colorName unset, and printTsc244 then skips the color text.
        if (!TextUtils.isEmpty(mStrikeBean.getColorDesc())) {
            Gson mGson = GsonUtil.getInstance();
            List<StringBean> mColorDescList = mGson.fromJson(mStrikeBean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBean stringBean = null;
            if (mColorDescList.size() > 0) {
                stringBean = mColorDescList.get(0);
                printInfo.colorName = stringBean.getName();
            }
        }


        // Runs on the calling thread, including all USB writes, and returns after the port is
        // closed.
        mPrinterHelper.printTsc244(printInfo);

    }


    /**
     * 批量打印 标签 247
     *
     * @param mClotbean
     */
    public void printAllWashings(final AllMarkprintBean mClotbean) {
        // Stores the order and starts from product 0. Calling again while callbacks are pending
        // replaces mClotbean and countall, which the pending chain also reads.
        this.mClotbean = mClotbean;
        countall = 0;
        printAllWashing();
    }

    /**
     * Prints the label for product countall, then continues from the printTsc247 callback: into
     * attachments through printAttachment, or on to the next product. Each step runs from a posted
     * Handler callback, so the stack does not grow with the number of labels.
     */
    public void printAllWashing() {
        final String showWxProPrice =mClotbean.getShowWxProPrice();
        List<AllMarkprintBean.ProductListBean> allproductList = mClotbean.getProductList();

        // Stops when the list is empty or countall is past the end. With 3 products, labels print
        // for countall 0, 1 and 2, and the call with 3 returns.
        if (CheckUtils.isEmpty(allproductList) || allproductList.size() -1 < countall) return;
        AllMarkprintBean.ProductListBean mitem = allproductList.get(countall);
        final PrintInfo printInfo = new PrintInfo();
        Gson mGson = new Gson();
        String color = "";
        // Color names are joined with /, so [red, blue] gives red/blue; the flaw and annex lists
        // below use the same rule.
        if (!CheckUtils.isEmpty(mitem.getColorDesc())) {
            List<StringBean> mColorDesclist = mGson.fromJson(mitem.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String mColorName;
            StringBuffer mColorBuffer1 = new StringBuffer();
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer1.append(mColorDesclist.get(i).getName());
                }
            }
            mColorName = mColorBuffer1.toString();
            color = mColorName;
        }

        String strflawDesc = "";
        if (!CheckUtils.isEmpty(mitem.getFlawDesc())) {
            List<StringBean> mflawDesclist = mGson.fromJson(mitem.getFlawDesc(), new TypeToken<List<StringBean>>() {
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

        String annexDesc = "";
        int annexDescCount = 0;
        if (!CheckUtils.isEmpty(mitem.getAnnexDesc())) {
            mAnnexDesclist = mGson.fromJson(mitem.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBuffer mStringBuffer3 = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                // Once the loop ends, annexDescCount equals the size of the annex list.
                annexDescCount = annexDescCount + 1;
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer3.toString();
        }

        String service = "";
        if (!CheckUtils.isEmpty(mitem.getAddServiceDesc())) {
            List<StringBean> mServiceDesclist = mGson.fromJson(mitem.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBuffer mserviceBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean item = mServiceDesclist.get(i);
                // The service string gets a leading slash, so [A, B] gives /A/B, which follows the
                // service name directly.
                if (i == 0) {
                    mserviceBuffer.append("/");
                }
                if (i != mServiceDesclist.size() - 1) {
                    mserviceBuffer.append(item.getName() + "/");
                } else {
                    mserviceBuffer.append(item.getName());
                }
            }
            service = mserviceBuffer.toString();
        }


        printInfo.createTime = mitem.getCreateTime();
        String userName = mClotbean.getUserName();
        // Use is the phone followed by the user name passed through isEmptyStringLeng with 4.
        printInfo.Use = mClotbean.getUserPhone() + CheckUtils.isEmptyStringLeng(userName, 4);
        printInfo.mTotalCount = mClotbean.getProductCnt() + "";
        printInfo.mShopName = CheckUtils.isEmptyString(mClotbean.getStoreName());
        printInfo.mShopNum = CheckUtils.isEmptyString(mClotbean.getStoreId() + "");
        // Keeps the last six characters of the order number after *, so ABC123456789 gives
        // *456789. An order number shorter than 6 characters throws here, outside any catch.
        printInfo.mOrderInfo = "*" + mClotbean.getOrderNo().substring(mClotbean.getOrderNo().length() - 6);

        String subtotal = CheckUtils.isEmptyNumber(mitem.getSubtotal());
        // The price is blanked only when showWxProPrice equals "0"; a null value keeps it.
        if("0".equals(showWxProPrice)){
            subtotal = "";
        }

        String paystate;
        if (mClotbean.isPaid()) {
            paystate = "  已";
        } else {
            paystate = "  未";
        }
        productName = CheckUtils.isEmptyStringLeng(mitem.getProductName(), 7);
        // Goods line: the name from isEmptyStringLeng with 7, then the price, then 已 or 未 for the
        // paid state.
        printInfo.mGoodsName =productName + subtotal + paystate;
        printInfo.mCurrentIndex = mitem.getNo() + "";
        // type 1 marks a main item; printTsc247 then draws mAttachInfo at scale 2 instead of 3.
        printInfo.isaffix = mitem.getType() == 1 ? true : false;
        printInfo.mcleanout = mitem.getServiceName() + CheckUtils.isEmptyStringLeng(service, 14);
        printInfo.mTransportNum = mitem.getTranNum() + "";
        printInfo.mClothesBarcode = mitem.getScanCode();
        printInfo.annexDescCount = annexDescCount;
        printInfo.mTransportName = CheckUtils.isEmptyString(mitem.getTranText());
        printInfo.mAttachGoods = annexDescCount + CheckUtils.isEmptyStringLeng(annexDesc,  20);
        printInfo.mAttachInfo = (color) + "  " + CheckUtils.isEmptyStringLeng(strflawDesc, 12);
        // Reset before printing, so the first pre-increment in printAttachment reads attachment 0.
        count = -1;
        productLists = mitem.getAnnexList();
        mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
            @Override
            public void onPrintSucced() {
                // Success and failure take the same path, so a failed label does not stop the
                // batch. An empty attachment list moves straight on to the next product.
                if (CheckUtils.isEmpty(productLists)) {
                    countall = countall + 1;
                    printAllWashing();
                } else {
                    printAttachment(showWxProPrice,printInfo);

                }
            }

            @Override
            public void onPrintFail() {
                if (CheckUtils.isEmpty(productLists)) {
                    countall = countall + 1;
                    printAllWashing();
                } else {
                    printAttachment(showWxProPrice,printInfo);

                }
            }
        });
    }

    public void  printAttachment(final String showWxProPrice,final PrintInfo printInfo){
        // Pre-increment, then bounds check. With 2 attachments, count 0 and 1 print, and count 2
        // falls to the else branch and moves to the next product.
        count = count + 1;
        if (productLists.size() - 1 >= count) {
            // Reuses the product's PrintInfo and overwrites only the attachment fields. The other
            // fields keep the product's values, including the mTransportName that printTsc247
            // already shortened.
            printInfo.isaffix = false;
            printInfo.mAttachInfo = "附件:" + productLists.get(count).getProductName();
            printInfo.mClothesBarcode = productLists.get(count).getScanCode();
            printInfo.mCurrentIndex = productLists.get(count).getNo() + "";

            // The attachment price gets one leading space, while the product label in the batch
            // has none.
            String subtotal = " " + CheckUtils.isEmptyNumber(productLists.get(count).getSubtotal());
            if("0".equals(showWxProPrice)){
                subtotal = "";
            }
            String s = mClotbean.isPaid() ? "  已" : "  未";
            printInfo.mGoodsName = productName+subtotal + s;
            mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
                @Override
                public void onPrintSucced() {
                    // Both outcomes move on to the next attachment.
                    printAttachment(showWxProPrice,printInfo);
                }

                @Override
                public void onPrintFail() {
                    printAttachment(showWxProPrice,printInfo);
                }
            });

        } else {
            // All attachments of this product are done, so the next product starts.
            countall = countall + 1;
            printAllWashing();
        }
    }


    /**
     * 打印标签 247
     */
    public void printTsc247(PrintInfo printInfo,OnPrintListener mOnPrintListener) {
        UsbDevice usbDevice;
        // Only one product ID is tried, chosen by CheckPrinterHelper.isT210EWashprinter(). With no
        // device, the method returns without calling either listener.
        if(CheckPrinterHelper.isT210EWashprinter()){
            usbDevice = getSpecialPrinter(0x1203, 0x136);
        }else{
            usbDevice = getSpecialPrinter(0x1203, 0x126);
        }

        if (usbDevice == null) {
            System.out.println("usbDevice is null");
            return;//如果设备为空
        }
        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            try {
                tscusbActivity.openport(mUsbManager, usbDevice);
            } catch (Exception ex) {
                T.show(Utils.getContext().getString(R.string.default_use_usb_device_inot_set));
                return;
            }
            // A 110 x 15 mm strip with no gap and the cutter on, so each label is cut off after it
            // prints.
            tscusbActivity.sendcommand("SIZE 110 mm,15 mm\n");

            tscusbActivity.sendcommand("GAP 0 mm,0 mm\n");
            tscusbActivity.sendcommand("DIRECTION 1\n");
            tscusbActivity.sendcommand("CLS\n");

            tscusbActivity.sendcommand("SET CUTTER ON\n");
            // Main items (isaffix true) print mAttachInfo at scale 2, and attachment labels print
            // it at scale 3.
            if (printInfo.isaffix) {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,85,\"FONT001\",0,2,2,\"" + printInfo.mAttachInfo + "\"\n"));
            } else {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,85,\"FONT001\",0,3,3,\"" + printInfo.mAttachInfo + "\"\n"));
            }
            tscusbActivity.sendcommand(convertGBK("TEXT 20,38,\"FONT001\",0,2,2,\"" + printInfo.mCurrentIndex + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("TEXT 20,85,\"FONT001\",0,2,2,\"" + printInfo.mTotalCount + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("TEXT 20,8,\"FONT001\",0,2,2,\"" + printInfo.mGoodsName + "\"\n"));//羽绒服  900 已

            tscusbActivity.sendcommand(convertGBK("TEXT 340,8,\"FONT001\",0,2,2,\"" + printInfo.mOrderInfo + "\"\n")); //*CP0129  订单号的后六位


            tscusbActivity.sendcommand(convertGBK("TEXT 65,35,\"FONT001\",0,2,2,\"" + printInfo.mcleanout + "\"\n")); //*平烫  加工方式和 优惠
            // The annex summary line is drawn only when the item listed annex descriptions.
            if (printInfo.annexDescCount != 0) {
                tscusbActivity.sendcommand(convertGBK("TEXT 65,60,\"FONT001\",0,2,2,\"附件：" + printInfo.mAttachGoods + "\"\n")); //附件数量和附件名称
            }
            tscusbActivity.sendcommand(convertGBK("TEXT 20,65,\"FONT001\",0,2,2,\"-\"\n"));
            // Overwrites printInfo.mTransportName with the result of isEmptyStringLeng with 1.
            // Labels that reuse this object get the already shortened value.
            printInfo.mTransportName = CheckUtils.isEmptyStringLeng(printInfo.mTransportName, 1);
            // Barcode text followed by the creation date as MM.dd.
            String time = printInfo.mClothesBarcode + " " + DateUtils.formatDateCustom(printInfo.createTime, "MM.dd");

            // QR code of the item barcode on the right side of the strip.
            tscusbActivity.sendcommand(convertGBK("QRCODE 490,8,M,4,A,0,M2,\"" + printInfo.mClothesBarcode + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("TEXT 590,20,\"FONT001\",0,2,2,\"" + printInfo.mShopName + "\"\n"));

            // The shop number uses font "0" with 14 by 13 sizing, and the transport number below
            // uses the same.
            tscusbActivity.sendcommand(convertGBK("TEXT 810,20,\"0\",0,14,13,\"" + printInfo.mShopNum + "\"\n"));  //铺码
            tscusbActivity.sendcommand(convertGBK("TEXT 590,60,\"FONT001\",0,2,2,\"" + time + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 490,90,\"FONT001\",0,2,2,\"" + printInfo.Use + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 730,90,\"FONT001\",0,2,2,\"" + printInfo.mTransportName + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 750,90,\"0\",0,14,13,\"" + printInfo.mTransportNum + "\"\n"));
            tscusbActivity.sendcommand("PRINT 1\n");
            // The success listener fires 900 ms after PRINT is sent. If no device is found or the
            // port fails to open, no callback runs, so a batch chain stops at that label.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener must be non-null whenever a device is found and the port opens.
                    mOnPrintListener.onPrintSucced();
                }
            },900);
        } catch (Exception e) {
            T.show(Utils.getContext().getString(R.string.printer_error));
            // The failure callback is posted rather than called, so it runs after this method has
            // returned and closePort has run.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mOnPrintListener.onPrintFail();
                }
            });
        } finally {
            // Closing does not wait for the delayed success callback; the callback only continues
            // the chain.
            closePort(tscusbActivity);
        }
    }



    MarkprintBean mthoClotbean;
    public void printWashing(MarkprintBean mClotbean) {
        // Keeps the item so that postDelayedPrin can read its price flag, paid state and product
        // name for each attachment label.
        mthoClotbean=mClotbean;
        PrintInfo printInfo = new PrintInfo();
        Gson mGson = new Gson();
        String color = "";
        // Same / joining of JSON name lists as printAllWashing, applied here to color, flaws,
        // annexes and services.
        if (!CheckUtils.isEmpty(mClotbean.getColorDesc())) {
            List<StringBean> mColorDesclist = mGson.fromJson(mClotbean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            String mColorName;

            StringBuffer mColorBuffer1 = new StringBuffer();
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer1.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer1.append(mColorDesclist.get(i).getName());
                }
            }
            mColorName = mColorBuffer1.toString();
            color = mColorName;
        }

        String strflawDesc = "";
        if (!CheckUtils.isEmpty(mClotbean.getFlawDesc())) {
            List<StringBean> mflawDesclist = mGson.fromJson(mClotbean.getFlawDesc(), new TypeToken<List<StringBean>>() {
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

        String annexDesc = "";
        int annexDescCount = 0;
        if (!CheckUtils.isEmpty(mClotbean.getAnnexDesc())) {
            mAnnexDesclist = mGson.fromJson(mClotbean.getAnnexDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBuffer mStringBuffer3 = new StringBuffer();
            for (int i = 0; i < mAnnexDesclist.size(); i++) {
                annexDescCount = annexDescCount + 1;
                if (i != mAnnexDesclist.size() - 1) {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName() + "/");
                } else {
                    mStringBuffer3.append(mAnnexDesclist.get(i).getName());
                }
            }
            annexDesc = mStringBuffer3.toString();
        }

        String service = "";
        if (!CheckUtils.isEmpty(mClotbean.getAddServiceDesc())) {
            List<StringBean> mServiceDesclist = mGson.fromJson(mClotbean.getAddServiceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBuffer mserviceBuffer = new StringBuffer();
            for (int i = 0; i < mServiceDesclist.size(); i++) {
                StringBean item = mServiceDesclist.get(i);
                if (i == 0) {
                    mserviceBuffer.append("/");
                }
                if (i != mServiceDesclist.size() - 1) {
                    mserviceBuffer.append(item.getName() + "/");
                } else {
                    mserviceBuffer.append(item.getName());
                }
            }
            service = mserviceBuffer.toString();
        }
        String subtotal;
        // Two leading spaces before the price; the price is blank when getShowWxProPrice() equals
        // "0".
        subtotal=  "  " + CheckUtils.isEmptyNumber(mClotbean.getSubtotal());
        if("0".equals(mClotbean.getShowWxProPrice())){
            subtotal = "";
        }


        String paystate;
        if (mClotbean.isPaid()) {
            paystate = "  已";
        } else {
            paystate = "  未";
        }

        // getType() true means the item itself: its own name, color and flaws. false means an
        // attachment: its parent product's name and a 附件:name line.
        if (mClotbean.getType()) {
            printInfo.mGoodsName = CheckUtils.isEmptyStringLeng(mClotbean.getProductName(),  7) + subtotal + paystate;
            printInfo.mAttachInfo = (color) + "  " + CheckUtils.isEmptyStringLeng(strflawDesc, 12);
        } else {
            printInfo.mGoodsName = CheckUtils.isEmptyStringLeng(mClotbean.getParentProName(),  7) + subtotal + paystate;
            printInfo.mAttachInfo = "附件:" + mClotbean.getProductName();
        }
        // Same last-six-characters rule as the batch path, and it throws for order numbers shorter
        // than 6 characters.
        printInfo.mOrderInfo = "*" + mClotbean.getOrderNo().substring(mClotbean.getOrderNo().length() - 6);
        // The service suffix is passed with 20 here, while the batch path uses 14.
        printInfo.mcleanout = mClotbean.getServiceName() + CheckUtils.isEmptyStringLeng(service,  20);

        printInfo.mCurrentIndex = mClotbean.getNo() + "";
        printInfo.mTotalCount = mClotbean.getProductCnt() + "";
        printInfo.annexDescCount = annexDescCount;
        // Annex names are passed with 13 here, while the batch path uses 20.
        printInfo.mAttachGoods = annexDescCount + CheckUtils.isEmptyStringLeng(annexDesc, 13);
        printInfo.mShopName = CheckUtils.isEmptyString(mClotbean.getStoreName());
        printInfo.mShopNum = CheckUtils.isEmptyString(mClotbean.getStoreId() + "");
        printInfo.mTransportName = CheckUtils.isEmptyString(mClotbean.getTranText());
        printInfo.mTransportNum = mClotbean.getTranNum() + "";
        String userName = mClotbean.getUserName();
        printInfo.Use = mClotbean.getUserPhone() + CheckUtils.isEmptyStringLeng(userName,  4);
        printInfo.mClothesBarcode = mClotbean.getScanCode();
        printInfo.createTime = mClotbean.getCreateTime();
        printInfo.isaffix = mClotbean.getType();
        // Attachment list for postDelayedPrin; count is reset just below, so the first attachment
        // printed is index 0.
        productList = mClotbean.getAnnexList();
        count = -1;
        // Only success continues into attachments. onPrintFail does nothing here.
        mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
            @Override
            public void onPrintSucced() {
                postDelayedPrin(printInfo);
            }

            @Override
            public void onPrintFail() {
            }
        });

    }


    private void postDelayedPrin(final PrintInfo printInfo) {

        // Prints the next attachment after each finished label. An empty list or an exhausted
        // index ends the chain, with no further call.
        if (!CheckUtils.isEmpty(productList)) {
            count = count + 1;
            if (productList.size() - 1 >= count) {
                // The PrintInfo from printWashing is reused, and only the attachment fields are
                // overwritten.
                printInfo.isaffix = false;
                printInfo.mAttachInfo = "附件:" + productList.get(count).getProductName();
                printInfo.mClothesBarcode = productList.get(count).getScanCode();
                printInfo.mCurrentIndex = productList.get(count).getNo() + "";

                String subtotal = "  " + CheckUtils.isEmptyNumber(productList.get(count).getSubtotal());
                if("0".equals(mthoClotbean.getShowWxProPrice())){
                    subtotal = "";
                }
                String s = mthoClotbean.isPaid() ? "  已" : "  未";
                // The goods line on an attachment label uses the stored item's product name, not
                // the attachment's own name.
                String  strproductName=CheckUtils.isEmptyStringLeng(mthoClotbean.getProductName(),  7);

                printInfo.mGoodsName =  strproductName +subtotal  + s;
                mPrinterHelper.printTsc247(printInfo, new OnPrintListener() {
                    @Override
                    public void onPrintSucced() {
                        postDelayedPrin(printInfo);
                    }

                    @Override
                    public void onPrintFail() {
                        // Unlike the first label, a failed attachment label still moves on to the
                        // next one.
                        postDelayedPrin(printInfo);
                    }
                });

            }
        }
    }








    /**
     * 247打印凭单
     */

    public void printTsc247Receipt(ReceiptBean printInfo) {
        UsbDevice usbDevice;
        // Same single-ID device choice as printTsc247.
        if(CheckPrinterHelper.isT210EWashprinter()){
            usbDevice = getSpecialPrinter(0x1203, 0x136);
        }else{
            usbDevice = getSpecialPrinter(0x1203, 0x126);
        }
        if (usbDevice == null) {
            System.out.println("usbDevice is null");
            return;
        }
        TSCUSBActivity tscusbActivity = new TSCUSBActivity();
        try {
            // openport is not caught separately here. A failure lands in the outer catch, which
            // shows the printer error.
            tscusbActivity.openport(mUsbManager, usbDevice);
            // A 35 mm tall receipt on the same 110 mm strip, with the cutter on.
            tscusbActivity.sendcommand("SIZE 110 mm,35 mm\n");
            tscusbActivity.sendcommand("GAP 0 mm,0 mm\n");
            tscusbActivity.sendcommand("DIRECTION 1\n");
            tscusbActivity.sendcommand("CLS\n");
            tscusbActivity.sendcommand("SET CUTTER ON\n");

            // Storage time from getRecoredTime(), formatted as MM-dd HH:mm:ss after 入库 :.
            String strOrder = "入库 :" + DateUtils.formatDateCustom(printInfo.getRecoredTime(), "MM-dd HH:mm:ss");


            // Phone first, then name: phone 555 and name X give 555  X, and either part may be
            // missing. The result is then passed through isEmptyStringLeng with 20.
            String strUserNamePhone = "";
            if (!CheckUtils.isEmpty(printInfo.getUserName())) {
                strUserNamePhone = "  " + printInfo.getUserName();
            }
            if (!CheckUtils.isEmpty(printInfo.getUserPhone())) {
                strUserNamePhone = printInfo.getUserPhone() + strUserNamePhone;
            }
            strUserNamePhone = CheckUtils.isEmptyStringLeng(strUserNamePhone, 20);
            String sendAddress = printInfo.getSendAddress();
            String strSendAddress = sendAddress;
            String strSendAddress2 = "";
            // Addresses longer than 34 characters go on two lines: the first from
            // isEmptyStringLeng with 34, the rest from index 34 on. A null address throws into the
            // catch.
            if (sendAddress.length() > 34) {
                strSendAddress = CheckUtils.isEmptyStringLeng(sendAddress, 34);
                strSendAddress2 = sendAddress.substring(34, sendAddress.length());
            }
            String strPayMode = printInfo.getSendModeText();
            // sendMode 2 appends : and the worker name to the mode text, then passes the result
            // through isEmptyStringLeng with 9.
            if (printInfo.getSendMode() == 2) {
                strPayMode = CheckUtils.isEmptyStringLeng(strPayMode + ":" + printInfo.getSendWorkName(), 9);
            }

            String strPayState;
            String strPayBablance;
            // Paid receipts show 已 and the paid price; unpaid ones show 未 and the amount due.
            if (printInfo.getPayStatus()) {
                strPayState = "已";
                strPayBablance = "已付：" + CheckUtils.isEmptyNumber(printInfo.getPaidPrice());
            } else {
                strPayState = "未";
                strPayBablance = "应付：" + CheckUtils.isEmptyNumber(printInfo.getPaymentPrice());
            }
            // Store name passed through isEmptyStringLeng with 14 before printing.
            String shopName = CheckUtils.isEmptyStringLeng(printInfo.getStoreName(),14);


            tscusbActivity.sendcommand(convertGBK("TEXT 10,8,\"FONT001\",0,2,2,\"" + (printInfo.getMercName()) + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 10,45,\"FONT001\",0,2,2,\"" + (shopName) + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("TEXT 10,75,\"FONT001\",0,2,2,\"" + (strOrder) + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("TEXT 10,115,\"FONT001\",0,2,2,\"客户：" + strUserNamePhone + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 10,150,\"FONT001\",0,2,2,\"" + strSendAddress + "\"\n"));
            // Always sent; when the address fits on one line, the second TEXT carries an empty
            // string.
            tscusbActivity.sendcommand(convertGBK("TEXT 10,185,\"FONT001\",0,2,2,\"" + strSendAddress2 + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 10,225,\"FONT001\",0,2,2,\"" + strPayMode + "\"\n"));
            // Print time from DateUtils.getDateTime() at the moment of printing.
            tscusbActivity.sendcommand(convertGBK("TEXT 10,255,\"FONT001\",0,2,2,\"打印" + DateUtils.getDateTime() + "\"\n"));

            // Order number as a Code 128 barcode with the readable-text flag set to 2, and again
            // as a QR code at x=710.
            tscusbActivity.sendcommand(convertGBK("BARCODE 400,8,\"128\",60,2,0,2,2,\"" + printInfo.getOrderNo() + "\"\n"));

            tscusbActivity.sendcommand(convertGBK("QRCODE 710,8,M,6,A,0,M2,\"" + printInfo.getOrderNo() + "\"\n"));

            // This is string concatenation, so the cloth and annex counts are appended side by
            // side as text, not added.
            tscusbActivity.sendcommand(convertGBK("TEXT 470,115,\"FONT001\",0,2,2,\"" + printInfo.getClothCnt() + printInfo.getAnnexCnt() + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 300,225,\"FONT001\",0,2,2,\"" + strPayBablance + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 500,225,\"FONT001\",0,2,2,\"" + strPayState + "\"\n"));
            tscusbActivity.sendcommand(convertGBK("TEXT 465,255,\"FONT001\",0,2,2,\"客户签名:\"\n"));
            tscusbActivity.sendcommand("PRINT 1\n");
        } catch (Exception ex) {
            // Any failure, including openport, ends here with the printer error; PRINT is sent
            // only if every earlier step succeeded.
            ex.printStackTrace();
            T.show(Utils.getContext().getString(R.string.printer_error));
        } finally {
            closePort(tscusbActivity);
        }

    }

    private void closePort(TSCUSBActivity tscusbActivity) {
        try {
            // Close errors are swallowed, so a failed close inside finally neither replaces the
            // job's outcome nor escapes the print method.
            tscusbActivity.closeport(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        // Removes every pending callback on mHandler, including delayed success calls, so any
        // batch chain in progress stops before its next label.
        mHandler.removeCallbacksAndMessages(null);
    }
}
