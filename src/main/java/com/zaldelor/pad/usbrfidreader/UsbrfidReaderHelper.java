/*
 * Reads membership cards from a USB card reader and reports each result through
 * MembershipCardEvent posts. The device's vendor and product ids choose the path: the pair
 * 1285/20560 goes through the shared SunmiReader, and any other device goes through a new
 * ICReaderApi built with the system UsbManager. readRfid reads a data block once and posts it as
 * text. readCardNum starts a Handler loop in which postReadCardNum polls for ISO 15693 card
 * numbers and plays a sound on each hit, until cancelReadCardNum clears the Handler. The hex
 * helpers at the end turn key strings into bytes and card bytes into hex or plain text.
 */
package com.zaldelor.pad.usbrfidreader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

import com.sunmi.reader.usbhid.SunmiReader;
import com.zaldelor.pad.R;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;

public class UsbrfidReaderHelper {
    /**
     * Both are 4: the ICReaderApi read starts at block address 4 and reads 4 blocks, so its buffer
     * is 4 × 16 = 64 bytes.
     */
    private byte BlOCK_NUMBER=4;
    private byte INITAL_ADDRESS=4;
    private static final byte READ_MODE = (byte) 3;
    private ICReaderApi mReaderApi;
    /**
     * Both are set together on the first getInstance call, so sunmireader stays null until
     * getInstance has run once.
     */
    private static UsbrfidReaderHelper mRfidHelper = null;
    public static SunmiReader sunmireader = null;

    public static UsbrfidReaderHelper getInstance() {
        if (mRfidHelper == null) {
            mRfidHelper = new UsbrfidReaderHelper();
            sunmireader = new SunmiReader();
        }
        return mRfidHelper;
    }

    /**
     * Each outcome posts one event: add with the decoded block text, notFound for a null device, a
     * failed open, no card or a failed read, and fali with the failure string when an exception is
     * caught.
     */
    public void readRfid(UsbDevice mUsbDevice) {
        if (mUsbDevice != null) {
            if (1285 == mUsbDevice.getVendorId() && 20560 == mUsbDevice.getProductId()) {
                try {
                    // The reader is opened only when it is not already open. An open result below
                    // -1 ends the read with notFound, so -1 and higher results continue.
                    if (!sunmireader.isOpen()) {
                        ret = sunmireader.open(Utils.getContext());

                        if (ret < -1) {
                            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                            return;
                        }
                    }
                    byte[] type = new byte[2];
                    byte[] uid = new byte[10];
                    // A result above 0 means an ISO 14443A card answered, and the reader fills uid
                    // and type.
                    ret = sunmireader.iso14443ACheckCard(false, uid, type);
                    if (ret > 0) {
                        byte addr = 4;
                        byte[] block = new byte[16];
                        // Block 4 is authenticated with the 6 bytes parsed from the hex string and
                        // then read into 16 bytes. Only the read's result decides success, because
                        // ret is overwritten.
                        byte[] key = HexStringtoBytes("31455433494F");
                        ret = sunmireader.iso14443AM1Auth((byte) 0, addr, key);
                        ret = sunmireader.iso14443AM1ReadBlock(addr, block);
                        if (ret==0){
                            // The 16 bytes become 32 hex characters, and convertHexToString turns
                            // each non-zero byte into a char, so 41 42 00 … gives "AB".
                            secretKey=convertHexToString(BytestoHexString(block, block.length));
                            MembershipCardEvent.postHasData(MembershipCardEvent.Message.add, secretKey);
                        }else {
                            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                        }
                    } else {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.fali, Utils.getContext().getString(R.string.Read_card_failure));
                }
            }else {
                // Any other vendor/product pair is treated as an ICReaderApi device, and a new
                // ICReaderApi is created on every call.
                UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
                try {
                    mReaderApi = new ICReaderApi(mUsbDevice, mUsbManager);
                    byte[] pBuffer = new byte[BlOCK_NUMBER* 16];
                    byte[] snr = getByteArray("31455433494F");
                    int  result = mReaderApi.API_PCDRead(READ_MODE, INITAL_ADDRESS, BlOCK_NUMBER, snr, pBuffer);
                    L.i("result="+result);
                    if (result==0){
                        // bytesToHexString converts only the first 40 of the 64 buffer bytes, so
                        // at most 40 characters reach convertHexToString.
                        secretKey=convertHexToString(bytesToHexString(pBuffer));
                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.add,secretKey);
                    }else {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                    }
                } catch (Exception e) {
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.fali, Utils.getContext().getString(R.string.Read_card_failure));
                }

            }
        }else {
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
        }
    }

    /**
     * Holds the last decoded block text. readRfid writes it and posts it at once.
     */
    private String  secretKey;
    /**
     * 循环读卡号
     */
    private Handler mHandler = new Handler();

    /**
     * Set by readCardNum and read on every postReadCardNum tick. A null value makes a tick post
     * notFound.
     */
    private UsbDevice mUsbDevice;

    /**
     * Nothing happens when CheckPrinterHelper reports no connected reader. Otherwise the SoundPool
     * is built once and the first read is scheduled 1000 ms later.
     */
    public void readCardNum( ) {
        mUsbDevice = CheckPrinterHelper.getConnectCardReader();
        if (mUsbDevice!=null){
            if (mSoundPool==null){
                initSoundPool();
            }
            // Clearing the pending runnables first stops repeated readCardNum calls from stacking
            // several loops on the Handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postReadCardNum();
                    // Re-posting the same Runnable keeps reads going every 1500 ms. Only
                    // removeCallbacksAndMessages(null), from cancelReadCardNum or the next
                    // readCardNum call, stops it.
                    mHandler.postDelayed(this, 1500);
                }
            }, 1000);

        }
    }


    private SoundPool mSoundPool;//播放器
    /**
     * Sound id returned by SoundPool.load for R.raw.success, played for each card number that is
     * read.
     */
    private int outgoing;
    /**
     * Builds a two-stream SoundPool on the music stream and starts loading the success sound.
     * SoundPool loads asynchronously, so a play right after this call may be silent.
     */
    @SuppressLint("NewApi")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(2);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        mSoundPool = builder.build();
        outgoing = mSoundPool.load(Utils.getContext(), R.raw.success, 1);
    }
    /**
     * Returns the stream id from play, or -1 if play throws (for example when mSoundPool is still
     * null). Callers ignore the value.
     */
    private int playCallSounds() {
        int sound = -1;
        try {
            sound= mSoundPool.play(outgoing, 1, 1, 1, 0, 1);
        } catch (Exception e) {
        }
        return sound;
    }
    /**
     * Result of the last SunmiReader call, shared by readRfid and postReadCardNum.
     */
    private int ret;
    /**
     * 读取卡号
     */
    private void postReadCardNum() {
        // One tick of the polling loop. A reader result of 0 posts the card number with a sound,
        // and any other result posts nothing, so the loop keeps polling quietly until a card
        // appears.
        Log.d("读取15693", "postReadCardNum: ");
        if (mUsbDevice != null) {
            if (1285 == mUsbDevice.getVendorId() && 20560 == mUsbDevice.getProductId()) {
                String  cardNumber;
                if (!sunmireader.isOpen()) {
                    ret = sunmireader.open(Utils.getContext());
                    if (ret < -1) {
                        MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                        return;
                    }
                }
                byte[] uid = new byte[8];
                ret = sunmireader.iso15693CheckCard(false, uid);

                if (ret == 0) {
                    // The 8-byte UID becomes 16 upper-case hex digits, with each byte padded to
                    // two digits, e.g. 0x0A gives "0A".
                    cardNumber = BytestoHexString(uid, uid.length);
                    playCallSounds();
                    MembershipCardEvent.postHasData(MembershipCardEvent.Message.cardNum, cardNumber);
                }
            }else {
                UsbManager mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);

                try {
                    mReaderApi = new ICReaderApi(mUsbDevice, mUsbManager);
                    byte AFI = 0x00;
                    byte[] pData = new byte[16];
                    byte[] pLen = new byte[1];
                    byte Flags = 0x02;

                    byte[] pBuffer = new byte[32];
                    int result = mReaderApi.API_ISO15693_Inventory(Flags, AFI, pData, pLen, pBuffer);
                    L.i("postReadCardNum="+result);


                    if (result == 0) {
                        // Takes 9 bytes starting at index 1, which gives 18 hex digits once the
                        // spaces are removed. Dropping the first 2 digits leaves 16, covering
                        // pBuffer[2] through pBuffer[9].
                        String cardNumber = showData(pBuffer, 1, 9).replace(" ", "").trim();
                        if (cardNumber.length() > 2) {
                            cardNumber = cardNumber.substring(2, cardNumber.length());
                                playCallSounds();
                            MembershipCardEvent.postHasData(MembershipCardEvent.Message.cardNum, cardNumber);
                        }
                    }
                } catch (Exception e) {
                    // On this path a failure only shows a toast. No event is posted, and the loop
                    // tries again on the next tick.
                    T.show(Utils.getContext().getString(R.string.Read_card_failure));
                }
            }
        } else {
            MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
        }
    }


    /**
     * 取消循环读卡号
     */
    public void cancelReadCardNum() {
        // Removes the pending Runnable and so ends the loop started by readCardNum. The SoundPool
        // and SunmiReader are left as they are.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Formats len bytes from pos as two-digit upper-case hex, each followed by a space, so {0x0a,
     * 0xff} gives "0A FF ". pos + len must stay within pBuffer.
     */
    private String showData(byte[] pBuffer, int pos, int len) {
        StringBuffer mStringBuffer = new StringBuffer();
        for (int n = 0; n < len; n++) {
            mStringBuffer.append(String.format("%02x ",
                    pBuffer[n + pos]));
        }
        return mStringBuffer.toString().toUpperCase();
    }
    /**
     * Removes every character outside 0-9 and upper-case A-F before parsing pairs, so lower-case
     * hex digits are dropped. "31 45" yields {0x31, 0x45}.
     */
    private byte[] getByteArray(String s) {
        s = s.replaceAll("[^0-9A-F]", "");
        byte[] ans = new byte[s.length() / 2];
        for (int i = 0; i < s.length(); i += 2)
            ans[i / 2] = (byte) Integer.parseInt(s.substring(i, i + 2), 16);
        return ans;
    }

    /**
     * Returns null for null or empty input. Otherwise it converts exactly the first 40 bytes,
     * whatever the array length, padding each to two upper-case digits.
     */
    public String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < 40; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
    /**
     * Reads two hex digits at a time and skips zero bytes, so zero padding in a block disappears.
     * A trailing odd digit is ignored because the loop stops at length - 1.
     */
    public static String convertHexToString(String hex){

        StringBuilder sb = new StringBuilder();

        for( int i=0; i<hex.length()-1; i+=2 ){
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            if (decimal!=0){
                sb.append((char)decimal);
            }
        }
        return sb.toString();
    }


    /**
     * Lower-cases the string and combines each digit pair into one byte, so "a5" gives 0xA5. A
     * trailing odd digit is dropped by the length / 2 sizing.
     */
    private  final byte[] HexStringtoBytes(final String hexString) {
        String hexStr = hexString.toLowerCase();
        byte byteArray[] = new byte[hexStr.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {
            byte high = (byte) (Character.digit(hexStr.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexStr.charAt(k + 1), 16) & 0xff);
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }
    /**
     * Converts the first len bytes to padded upper-case hex, so len must not exceed bArray.length.
     */
    public static final String BytestoHexString(byte[] bArray, int len) {
        StringBuffer sb = new StringBuffer(len);
        String sTemp;
        for (int i = 0; i < len; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }


}
