/*
 * Routes member-card reads, scans and writes to either a USB card reader or the serial RFID reader
 * in RfidHelper. The constructor picks a path once: MIUI devices get the USB reader singleton, and
 * other devices get the serial helper with its port opened at once. Each read checks again for a
 * connected USB reader, so a plugged-in USB reader is used ahead of the serial path. These methods
 * return nothing, and serial results arrive later as events posted from RfidHelper's receive
 * thread. onDestroy closes the port and clears the singleton, so the next getInstance builds and
 * opens everything again.
 */
package com.zaldelor.pad.rfid;

import android.hardware.usb.UsbDevice;

import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;

/**
 * 会员卡读卡器:1.MI读卡器使用 com.zaldelor.pad.usbrfidreader 包下的读卡器
 *           2.其他设备使用 com.zaldelor.pad.rfid 包下的串口读卡器
 */

public class MembershipCardHelper {

    /** 会员卡读卡*/
    private UsbrfidReaderHelper mUsbrfidreaderHelper;
    private RfidHelper mRfidHelper;
    private static MembershipCardHelper mMembershipCardHelper = null;
    /**
     * Card block that holds the user ID; readUserId and writeCard both use it, so reads and writes
     * target the same block.
     */
    private int mUserIdStoreBlockIndex = 4;

    public String mCardId = "";
    public String mUserId = "";

    /**
     * Creates the instance lazily on first use; after onDestroy has cleared it, the next call
     * constructs a new one and reopens the serial port.
     */
    public static MembershipCardHelper getInstance() {
        if (mMembershipCardHelper == null) {
            mMembershipCardHelper = new MembershipCardHelper();
        }
        return mMembershipCardHelper;
    }

    private MembershipCardHelper() {
        if (CheckUtils.isMIUIDevices()) {
            mUsbrfidreaderHelper = UsbrfidReaderHelper.getInstance();
        } else {
            mRfidHelper = RfidHelper.getInstance();
            mRfidHelper.openSerialPort();
        }
    }
    /**
     * 读取用户卡号
     */
    public void readUserId() {
        /**
         * 有USB读卡器时通过USB读取，否则非MI设备通过串口读取
         */
        UsbDevice mUsbDevice = CheckPrinterHelper.getConnectCardReader();
        if (mUsbDevice != null){
            mUsbrfidreaderHelper = UsbrfidReaderHelper.getInstance();
            mUsbrfidreaderHelper.readRfid(mUsbDevice);
        } else {
            // On MIUI devices mRfidHelper was never created, so this check keeps the serial call
            // off a null helper; with no USB reader attached, nothing is read.
            if (!CheckUtils.isMIUIDevices()){
                mRfidHelper.readRfid(mUserIdStoreBlockIndex);
            }
        }
    }
    /**
     * 获取会员卡号
     */
    public void readVipCard() {
        /**
         * 有USB读卡器时通过USB读取，否则提示
         */
        UsbDevice mUsbDevice = CheckPrinterHelper.getConnectCardReader();
        if (mUsbDevice != null){
            mUsbrfidreaderHelper = UsbrfidReaderHelper.getInstance();
            mUsbrfidreaderHelper.readRfid(mUsbDevice);
        } else {
            // Unlike readUserId, VIP card reads have no serial fallback, so without a USB reader a
            // toast is shown instead.
            T.show("");
        }
    }

    /**
     * Starts a serial card scan; the card ID comes back as a scan event. Does nothing on MIUI
     * devices, where no serial helper exists.
     */
    public void bindCard() {
        if (mRfidHelper != null) {
            mRfidHelper.scanCard();
        }
    }

    /**
     * Writes the user ID into the user-ID block over serial; no-op when only the USB path exists.
     */
    public void writeCard(String userId) {
        if (mRfidHelper != null) {
            mRfidHelper.writeRfid(userId, mUserIdStoreBlockIndex);
        }
    }

    /**
     * 释放读卡器
     */
    public void onDestroy() {
        // Clearing the singleton first means any later getInstance builds a fresh helper instead
        // of reusing this released one.
        mMembershipCardHelper = null;
        if (mRfidHelper != null) {
            // closeSerialPort also clears RfidHelper's own singleton, so a later
            // RfidHelper.getInstance starts with a new command queue and key state.
            mRfidHelper.closeSerialPort();
            mRfidHelper = null;
        }
        if (mUsbrfidreaderHelper != null) {
            mUsbrfidreaderHelper = null;
        }
    }

}
