/*
 * Detects which USB printers and card readers are attached by scanning the UsbManager device list
 * and matching vendor and product IDs. Each method re-reads the device list on every call and
 * keeps no state between calls. Printers only count when the device class is 0, meaning classes
 * are defined per interface, and the first interface reports USB class 7, the printer class.
 * isWashprinter, isTagPrinter and isReceipt pass a message to T.show when nothing matches,
 * isT210EWashprinter stays silent, loadPrinterList turns matches into PrinterBean entries and
 * getConnectCardReader returns the matching device itself.
 */
package com.zaldelor.pad.printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.zaldelor.pad.R;
import com.zaldelor.pad.bean.PrinterBean;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CheckPrinterHelper {

    /**
     * Returns true if any device has class 0, a first interface of class 7 and vendor 0x1203 with
     * product 0x126 or 0x136; the loop never breaks, so every device is checked and a later
     * non-match cannot reset the flag.
     */
    public static boolean isWashprinter() {
        boolean isWashprinter;
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> deviceIterator = usbManager.getDeviceList().values().iterator();
        // Starting false means an empty device list yields false and reaches the message below.
        isWashprinter = false;
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevices = deviceIterator.next();
            int deviceClass = usbDevices.getDeviceClass();
            // Only the first interface's class is tested, so a device whose printer interface is
            // not at index 0 is not matched.
            if (deviceClass == 0) {
                UsbInterface anInterface = usbDevices.getInterface(0);
                int interfaceClass = anInterface.getInterfaceClass();
                if (interfaceClass == 7) {
                    // Example: vendor 0x1203 with product 0x126 or 0x136 sets the flag, while the
                    // same vendor with product 0x172 does not.
                    if (usbDevices.getVendorId() == 0x1203 && usbDevices.getProductId() == 0x126) {
                        isWashprinter = true;
                    } else if (usbDevices.getVendorId() == 0x1203 && usbDevices.getProductId() == 0x136) {
                        isWashprinter = true;
                    }
                }
            }
        }
        // Only the not-found case produces a message; a match returns silently.
        if (!isWashprinter) {
            T.show("未连接水洗唛打印机");
        }

        return isWashprinter;
    }

    /**
     * 判断T210E
     */
    public static boolean isT210EWashprinter() {
        // Narrower than isWashprinter: only product 0x136 under vendor 0x1203 counts, so a 0x126
        // device returns false here, and no message follows a miss.
        boolean isWashprinter;
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        StringBuilder text = new StringBuilder();
        isWashprinter = false;
        while (deviceIterator.hasNext()) {

            UsbDevice usbDevices = deviceIterator.next();
            //设备类型
            int deviceClass = usbDevices.getDeviceClass();
            if (deviceClass == 0) {
                UsbInterface anInterface = usbDevices.getInterface(0);
                int interfaceClass = anInterface.getInterfaceClass();
                if (interfaceClass == 7) {
                    if (usbDevices.getVendorId() == 0x1203 && usbDevices.getProductId() == 0x136) {
                        isWashprinter = true;
                    }
                } else if (anInterface.getInterfaceClass() == 8) {
                    text.append("此设备是U盘\n");
                }
            }
        }

        return isWashprinter;
    }

    /**
     * Same scan as isWashprinter but accepts vendor 0x1203 with product 0x172 or 0x143, so a
     * 0x1203/0x136 device returns false here.
     */
    public static boolean isTagPrinter() {
        boolean isWashprinter;
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        StringBuilder text = new StringBuilder();
        isWashprinter = false;
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevices = deviceIterator.next();
            //设备类型
            int deviceClass = usbDevices.getDeviceClass();
            if (deviceClass == 0) {
                UsbInterface anInterface = usbDevices.getInterface(0);
                int interfaceClass = anInterface.getInterfaceClass();
                if (interfaceClass == 7) {
                    if (usbDevices.getVendorId() == 0x1203 && usbDevices.getProductId() == 0x172) {
                        isWashprinter = true;
                    } else if (usbDevices.getVendorId() == 0x1203 && usbDevices.getProductId() == 0x143) {
                        isWashprinter = true;
                    }
                } else if (anInterface.getInterfaceClass() == 8) {
                    text.append("此设备是U盘\n");
                }
            }
        }
        if (!isWashprinter) {
            T.show("未连接标签打印机");
        }
        return isWashprinter;
    }

    /**
     * Builds one PrinterBean per recognised printer, picking name and code strings from resources
     * by vendor/product pair, while appending each device's IDs, classes and first-interface
     * details to text, which goes to L.i once after the loop. Unrecognised printers and other
     * devices only add to that dump, so an empty device list yields an empty list.
     */
    public static List<PrinterBean> loadPrinterList() {
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        StringBuilder text = new StringBuilder();
        // Each matching device adds its own entry, so two identical printers give two equal
        // entries.
        List<PrinterBean> mData = new ArrayList<>();
        while (deviceIterator.hasNext()) {

            UsbDevice usbDevice = deviceIterator.next();

            text.append("DeviceName=" + usbDevice.getDeviceName() + "\n");
            text.append("DeviceId=" + usbDevice.getDeviceId() + "\n");
            text.append("VendorId=" + usbDevice.getVendorId() + "\n");
            text.append("ProductId=" + usbDevice.getProductId() + "\n");
            text.append("DeviceClass=" + usbDevice.getDeviceClass() + "\n");
            //设备类型
            int deviceClass = usbDevice.getDeviceClass();
            if (deviceClass == 0) {
                UsbInterface anInterface = usbDevice.getInterface(0);
                int interfaceClass = anInterface.getInterfaceClass();
                text.append("device Class 为0-------------\n");
                text.append("Interface.describeContents()=" + anInterface.describeContents() + "\n");
                text.append("Interface.getEndpointCount()=" + anInterface.getEndpointCount() + "\n");
                text.append("Interface.getId()=" + anInterface.getId() + "\n");
                text.append("Interface.getInterfaceClass()=" + anInterface.getInterfaceClass() + "\n");
                if (anInterface.getInterfaceClass() == 7) {//打印机
                    text.append("此设备是打印机\n");

                    // Products 0x172 and 0x143 both use the receipt_print name and differ only in
                    // code, receipt_code versus receipt_code2; both pass false as the third
                    // argument.
                    if (usbDevice.getVendorId() == 0x1203 && usbDevice.getProductId() == 0x172) {
                        String washPrint = Utils.getContext().getResources().getString(R.string.receipt_print);
                        String washcode = Utils.getContext().getResources().getString(R.string.receipt_code);
                        mData.add(new PrinterBean(washPrint, washcode, false));
                    } else if (usbDevice.getVendorId() == 0x1203 && usbDevice.getProductId() == 0x143) {
                        String washPrint = Utils.getContext().getResources().getString(R.string.receipt_print);
                        String washcode = Utils.getContext().getResources().getString(R.string.receipt_code2);
                        mData.add(new PrinterBean(washPrint, washcode, false));
                    } else if (usbDevice.getVendorId() == 0x8866 && usbDevice.getProductId() == 0x100) {
                        String washPrint = Utils.getContext().getResources().getString(R.string.detailed_print);
                        String washcode = Utils.getContext().getResources().getString(R.string.detailed_code);
                        mData.add(new PrinterBean(washPrint, washcode, true));
                    } else if (usbDevice.getVendorId() == 0x1203 && usbDevice.getProductId() == 0x126) {
                        String washPrint = Utils.getContext().getResources().getString(R.string.wash_print);
                        String washcode = Utils.getContext().getResources().getString(R.string.wash_code);
                        mData.add(new PrinterBean(washPrint, washcode, true));
                    } else if (usbDevice.getVendorId() == 0x1203 && usbDevice.getProductId() == 0x136) {
                        // Here the name is receipt_print and the code is detailed, so a
                        // 0x1203/0x136 device is listed under the same name as 0x172 and 0x143.
                        String washcode = Utils.getContext().getResources().getString(R.string.detailed);
                        String washPrint = Utils.getContext().getResources().getString(R.string.receipt_print);
                        mData.add(new PrinterBean(washPrint, washcode, false));
                    }
                } else if (anInterface.getInterfaceClass() == 8) {//U盘
                    text.append("此设备是U盘\n");
                }
                text.append("anInterface.getInterfaceProtocol()=" + anInterface.getInterfaceProtocol() + "\n");
                text.append("anInterface.getInterfaceSubclass()=" + anInterface.getInterfaceSubclass() + "\n");
                text.append("device Class 为0------end-------\n");
            }
            text.append("DeviceProtocol=" + usbDevice.getDeviceProtocol() + "\n");
            text.append("DeviceSubclass=" + usbDevice.getDeviceSubclass() + "\n");
            text.append("                           " + "\n");
        }
        L.i("PrinterBean=" + text.toString());
        return mData;
    }

    /**
     * Returns true without touching USB when CheckUtils.isPrintMIUIDevices() is true; otherwise
     * true only if a class-7 printer interface with vendor 0x8866 and product 0x100 is attached.
     */
    public static boolean isReceipt() {
        boolean printertype = false;
        if(CheckUtils.isPrintMIUIDevices()){
            printertype = true;
        }else{
            UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
            // A null manager skips the scan and leaves the result false, which still reaches the
            // message below.
            if(usbManager != null){
                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                while (deviceIterator.hasNext()) {
                    UsbDevice usbDevices = deviceIterator.next();
                    //设备类型
                    int deviceClass = usbDevices.getDeviceClass();
                    if (deviceClass == 0) {
                        UsbInterface anInterface = usbDevices.getInterface(0);
                        int interfaceClass = anInterface.getInterfaceClass();
                        if (interfaceClass == 7) {
                            if (usbDevices.getVendorId() == 0x8866 && usbDevices.getProductId() == 0x100) {
                                printertype = true;
                            }
                        } else if (anInterface.getInterfaceClass() == 8) {
                            //U盘
                        }
                    }
                }
            }
            // The message sits inside the else branch, so the MIUI path never shows it.
            if (!printertype) {
                T.show("未连接小票打印机");
            }
        }
        return printertype;
    }

    /**
     * Returns the first device matching vendor 0xffff with product 0x0035 or vendor 0x0505 with
     * product 0x5050, checking IDs only, not classes. HashMap iteration order is unspecified, so
     * with two matching readers either may come back; null means none matched or the manager was
     * unavailable.
     */
    public static UsbDevice getConnectCardReader() {
        UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(
                Context.USB_SERVICE);
        int mVendorId;
        int mmProductId;
        if (mUsbManager != null) {
            HashMap<String, UsbDevice> deviceHashMap = mUsbManager.getDeviceList();
            for (UsbDevice device : deviceHashMap.values()) {
                mVendorId = device.getVendorId();
                mmProductId = device.getProductId();

                L.i("vendor id:" + mVendorId + "  mProductId: " + mmProductId);

                if (mVendorId == 0xffff && mmProductId == 0x0035) {
                    return device;
                } else if (mVendorId == 0x0505 && mmProductId == 0x5050) {
                    return device;
                }
            }
        } else {
            Log.i("Debug:", "-------------usbManager is null");
        }
        return null;
    }
}
