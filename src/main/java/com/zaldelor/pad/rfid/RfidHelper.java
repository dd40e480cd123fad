/*
 * Drives a serial-port RFID card controller: it builds binary command frames, writes them to the
 * port, and turns replies read by a background thread into events. sendCmd frames each command and
 * appends its type to a FIFO queue before writing. The receive thread reads up to 64 bytes about
 * once a second, and parseResult pops the oldest queued type to decide how to decode that read.
 * Replies must therefore arrive in the order commands were sent, one reply per read. Scan and
 * block-read results are posted as MembershipCardEvent, and a successful data write is posted on
 * the default EventBus. openSerialPort must succeed before sending, or sendCmd only logs that the
 * output stream is null.
 */
package com.zaldelor.pad.rfid;

import android.util.Log;

import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.utils.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RfidHelper {

    /**
     * Decoded reply handed to event subscribers: which command it answers plus the extracted data.
     */
    public class RfidResultInfo {
        public RfidCmdType mRfidCmdType;
        public String mResultData;
    }

    public enum RfidCmdType {
        RFID_CMD_TYPE_OPEN_CONTROLLER,
        RFID_CMD_TYPE_AUTO_SCAN,
        RFID_CMD_TYPE_SCAN_CARD,
        RFID_CMD_TYPE_READ_BLOCK_INFO,
        RFID_CMD_TYPE_WRITE_BLOCK_INFO,
        RFID_CMD_TYPE_INIT_WALLET,
        RFID_CMD_TYPE_READ_WALLET,
        RFID_CMD_TYPE_RECHARGE_WALLET,
        RFID_CMD_TYPE_PAYMENT_WALLET,
        RFID_CMD_TYPE_BACKUP_WALLET,
        RFID_CMD_TYPE_MODIFY_KEY
    }

    private static RfidHelper mRfidHelper = null;
    private SerialPortHelper mSerialPortHelper = new SerialPortHelper();
    /**
     * Command prefix bytes for every RfidCmdType, filled by initCmd; sendCmd copies the entry to
     * the start of each frame.
     */
    private Map<RfidCmdType, byte[]> mCmdMap = new HashMap<>();
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;
    /**
     * Also serves as the "port closed" flag: true at start so openSerialPort opens, false while
     * the receive thread should keep running.
     */
    private boolean mIsStop = true;
    /**
     * Key bytes that setRfidData inserts into every frame after the block index; its length sets
     * how many key bytes a frame carries.
     */
    private byte[] mKeyArray = {};
    /**
     * Key staged by modifyRfidKey; parseResult copies it into mKeyArray when a successful write
     * reply arrives while mIsModifyKey is set.
     */
    private byte[] mTempKeyArray = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    boolean mIsModifyKey = false;
    /**
     * Types of sent commands still awaiting a reply, oldest first; shared by sendCmd (adds) and
     * parseResult (removes).
     */
    private LinkedList<RfidCmdType> mCmdList = new LinkedList<>();
    private Thread mRecvThread;

    private RfidHelper() {
        initCmd();
    }

    private void initCmd() {
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_OPEN_CONTROLLER, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_AUTO_SCAN, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_SCAN_CARD, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_INIT_WALLET, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_READ_WALLET, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_RECHARGE_WALLET, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_PAYMENT_WALLET, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_BACKUP_WALLET, new byte[]{});
        mCmdMap.put(RfidCmdType.RFID_CMD_TYPE_MODIFY_KEY, new byte[]{});
    }

    /**
     * mIsStop is set before interrupting because the receive loop catches InterruptedException,
     * which clears the interrupt status; the flag is what actually ends the loop.
     */
    public void closeSerialPort() {
        mIsStop = true;
        if (mRecvThread != null) {
            mRecvThread.interrupt();
        }
        mRecvThread = null;
        mSerialPortHelper.closePort();
        // Clearing the static instance makes the next getInstance build a new helper with an empty
        // command queue.
        mRfidHelper = null;
    }


    /**
     * Returns true both when it opens the port and when the port is already open; returns false
     * only when the native open fails.
     */
    public boolean openSerialPort() {
        boolean result = true;
        if (!mIsStop) {
            Log.i("Debug:", "serial open already");

        } else {
            if (mSerialPortHelper.initPort("", 9600)) {
                mInputStream = mSerialPortHelper.getInputStream();
                mOutputStream = mSerialPortHelper.getOutputStream();
                mIsStop = false;
                // The receive thread starts only after the streams are stored and mIsStop is
                // false, because its loop exits at once if either check fails.
                mRecvThread = new RecvThread();
                mRecvThread.start();
            } else {
                Log.i("Error:", "serial open failure");
                result = false;
            }
        }
        return result;
    }

    private class RecvThread extends Thread {
        @Override
        public void run() {
            Log.i("Debug:", "detect serial port start");
            byte[] buffer;
            while (!mIsStop && !isInterrupted()) {
                // A new zero-filled buffer each pass lets the deferred UI-thread Runnable in
                // parseResult keep its own bytes while the next read proceeds.
                buffer = new byte[64];
                int size;
                if (mInputStream == null) {
                    return;
                }
                try {
                    // Sleeps one second, then blocks in read; a reply is handled only once a read
                    // returns at least one byte.
                    Thread.currentThread().sleep(1000);
                    size = mInputStream.read(buffer);
                    if (size > 0) {
                        Log.i("Debug:", "-------------------");
                        printHexArray(buffer, size);
                        parseResult(buffer, size);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Log.i("Debug:", "detect serial port stop");
        }
    }


    /**
     * Byte 3 of each reply is treated as a status byte, with 0 meaning success. A reply that
     * arrives while the queue is empty is ignored and consumes nothing.
     */
    public void parseResult(byte[] resultArray, int size) {
        final RfidResultInfo rfidResultInfo = new RfidResultInfo();
        rfidResultInfo.mResultData = "1";
        if (!mCmdList.isEmpty()) {
            switch (mCmdList.removeFirst()) {
                case RFID_CMD_TYPE_SCAN_CARD:
                    rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_SCAN_CARD;
                    if (resultArray[3] == 0) {
                        String cardId = "";

                        // Builds the card ID from the four reply bytes at indexes 5 to 8.
                        for (int i = 5; i < 9; i++) {
                            cardId += String.format("", resultArray[i] & 0xFF);
                        }
                        Log.i("Debug:", "\u5bfb\u5361\u6210\u529f  \u7528\u6237ID:" + cardId);
                        rfidResultInfo.mResultData = cardId;

                        MembershipCardEvent.postHasData(MembershipCardEvent.Message.update,rfidResultInfo);
                    } else {
                        Log.i("Debug:", "");
                    }
                    break;
                case RFID_CMD_TYPE_READ_BLOCK_INFO:
                    // The block-read reply is decoded on the UI thread. This is safe because
                    // resultArray is a buffer the receive thread no longer reuses.
                    ThreadUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO;
                            if (resultArray[3] == 0) {
                                byte[] dataArray = new byte[16];
                                // Takes the 16 bytes at indexes 8 to 23 of the 64-byte buffer
                                // whatever the read size, so bytes past a short reply come through
                                // as zeros in the string.
                                System.arraycopy(resultArray, 8, dataArray, 0, 16);
                                String userId = new String(dataArray);
                                Log.i("Debug:", "\u8bfb\u5757\u6210\u529f \u7528\u6237ID:" + userId);
                                rfidResultInfo.mResultData = userId;
                                MembershipCardEvent.postHasData(MembershipCardEvent.Message.add,userId);
                            } else if (rfidResultInfo.mResultData.equals("1")) {
                                MembershipCardEvent.postNoData(MembershipCardEvent.Message.notFound);
                            } else {
                                rfidResultInfo.mResultData = "0";
                                MembershipCardEvent.postHasData(MembershipCardEvent.Message.notFound,"");
                                Log.i("Debug:", "");
                            }
                        }
                    });
                    break;
                case RFID_CMD_TYPE_WRITE_BLOCK_INFO:
                    rfidResultInfo.mRfidCmdType = RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO;
                    if (resultArray[3] == 0) {
                        // A successful plain data write is announced on the default EventBus
                        // rather than through MembershipCardEvent.
                        if (!mIsModifyKey) {
                            Log.i("Debug:", "");
                            EventBus.getDefault().post("");
                        } else {
                            Log.i("Debug:", "\u5bc6\u94a5\u4fee\u6539\u6210\u529f");
                            System.arraycopy(mTempKeyArray, 0, mKeyArray, 0, mKeyArray.length);
                            printHexArray(mKeyArray, mKeyArray.length);
                        }
                    } else {
                        if (!mIsModifyKey) {
                            Log.i("Debug:", "");
                        } else {
                            Log.i("Debug:", "");
                        }
                    }
                    break;
                default:
                    Log.i("Debug:", "");
                    break;
            }
        }
    }

    /**
     * Logs the first size bytes of the array on one line.
     */
    public void printHexArray(byte[] array, int size) {
        String text = "";
        for (int i = 0; i < size; i++) {
            text += String.format("", array[i] & 0xFF);
        }
        String lineSeparator = System.getProperty("line.separator", "\n");
        text += lineSeparator;
        Log.i("Serial:", text);
    }

    /**
     * Appends the key and then a data field of exactly limitLength bytes after the command and
     * block bytes, followed by a checksum. It returns the new frame length. Data shorter than the
     * limit is zero-padded, and longer data is cut off. For example, writing "12345" with limit 16
     * gives 5 data bytes then 11 zeros. A limit of 0 sends the key and checksum with no data.
     * sendData is 64 bytes, so the whole frame must fit in that.
     */
    public int setRfidData(byte[] sendData, int sendDataLength, byte[] data, int dataLength, int limitLength) {
        int len = sendDataLength;
        System.arraycopy(mKeyArray, 0, sendData, len, mKeyArray.length);
        len += mKeyArray.length;
        for (int i = 0; i < limitLength; i++) {
            if (data != null && i < dataLength) {
                sendData[len + i] = data[i];
            } else {
                sendData[len + i] = 0;
            }
        }
        len += limitLength;
        // The checksum is placed right after the data and is computed over the bytes before it.
        sendData[len] = getCheckCode(sendData, len);
        len++;
        return len;
    }

    /**
     * Assembles one frame in this order: command prefix, an optional block byte, key, data field,
     * checksum, and end byte 0x03. The frame is written to the port, and its type is queued for
     * parseResult. Types not listed in the switch, such as scan or open, carry no key or checksum.
     */
    public void sendCmd(RfidCmdType rfidCmdType, int blockIndex, byte[] data, int dataLength) {
        byte[] sendData = new byte[64];
        int len = 0;
        // 命令
        byte[] tmpData = mCmdMap.get(rfidCmdType);
        System.arraycopy(tmpData, 0, sendData, 0, tmpData.length);
        len += tmpData.length;

        // 读、写、钱包类命令附带块号
        if (blockIndex != -1) {
            // Only the low 8 bits are sent, so a block index of 260 goes out as 4; -1 is reserved
            // for "no block byte".
            sendData[len] = (byte) (blockIndex & 0xFF);
            len++;
        }

        switch (rfidCmdType) {
            case RFID_CMD_TYPE_READ_BLOCK_INFO:
            case RFID_CMD_TYPE_READ_WALLET:
                // 读块、读钱包命令
                len = setRfidData(sendData, len, data, dataLength, 0);
                break;
            case RFID_CMD_TYPE_WRITE_BLOCK_INFO:
                // 写块命令
                len = setRfidData(sendData, len, data, dataLength, 16);
                break;
            case RFID_CMD_TYPE_INIT_WALLET:
                // 初始化钱包命令
                len = setRfidData(sendData, len, data, dataLength, 4);
                break;
            case RFID_CMD_TYPE_RECHARGE_WALLET:
                // 充值命令
                len = setRfidData(sendData, len, data, dataLength, 4);
                break;
            case RFID_CMD_TYPE_PAYMENT_WALLET:
                // 消费命令
                len = setRfidData(sendData, len, data, dataLength, 4);
                break;
            case RFID_CMD_TYPE_BACKUP_WALLET:
                // 钱包撤销命令
                len = setRfidData(sendData, len, data, dataLength, 0);
                break;
            case RFID_CMD_TYPE_MODIFY_KEY:
                // 修改密钥
                len = setRfidData(sendData, len, data, dataLength, 16);
                printHexArray(data, dataLength);
                break;
        }

        byte[] endData = new byte[]{(byte) 0x03};
        System.arraycopy(endData, 0, sendData, len, endData.length);
        len += endData.length;

        try {
            if (mOutputStream == null) {
                Log.i("Error:", "mOutputStream is null");
            } else {
                printHexArray(sendData, len);
                // The type is queued before the write so that parseResult, running on the receive
                // thread, can match a quick reply to it.
                mCmdList.add(rfidCmdType);
                mOutputStream.write(sendData, 0, len);
            }
        } catch (Exception e) {
            Log.i("Error:", "send serial port data failure");
        }
    }

    public void openRfidController() {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_OPEN_CONTROLLER, -1, null, 0);
    }

    public void scanCard() {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_SCAN_CARD, -1, null, 0);
    }

    public void openAutoScanCard() {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_AUTO_SCAN, -1, null, 0);
    }

    /**
     * Sends no data, so the frame carries only the block number, key and checksum; the result
     * arrives through parseResult.
     */
    public void readRfid(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_READ_BLOCK_INFO, blockIndex, null, 0);
    }

    public void writeRfid(String data, int blockIndex) {
        mIsModifyKey = false;
        // Clears mIsModifyKey so the reply is handled as a data write. The string uses the
        // platform default charset, and setRfidData cuts it to 16 bytes.
        sendCmd(RfidCmdType.RFID_CMD_TYPE_WRITE_BLOCK_INFO, blockIndex, data.getBytes(), data.getBytes().length);
    }

    public void initRfidWallet(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_INIT_WALLET, blockIndex, null, 0);
    }

    public void readRfidWallet(int blockIndex) {
        sendCmd(RfidCmdType.RFID_CMD_TYPE_READ_WALLET, blockIndex, null, 0);
    }

    /**
     * Encodes money as 4 little-endian bytes. For example, 1000 (0x3E8) becomes E8 03 00 00. A
     * negative amount keeps its sign through >>=, so its two's-complement bytes are sent.
     */
    public void rechargeRfidWallet(int blockIndex, int money) {
        byte[] array = new byte[4];
        for (int i = 0; i < array.length; i++) {
            array[i] = (byte) (money & 0xFF);
            money >>= 8;
        }
        sendCmd(RfidCmdType.RFID_CMD_TYPE_RECHARGE_WALLET, blockIndex, array, array.length);
    }


    public void paymentRfidWallet(int blockIndex, int money) {
        byte[] array = new byte[4];
        for (int i = 0; i < array.length; i++) {
            array[i] = (byte) (money & 0xFF);
            money >>= 8;
        }
        sendCmd(RfidCmdType.RFID_CMD_TYPE_PAYMENT_WALLET, blockIndex, array, array.length);
    }

    /**
     * An empty key sends nothing. Otherwise at most the first 6 bytes are used, and mTempKeyArray
     * is zero-filled first, so a shorter key is staged with trailing zeros.
     */
    public void modifyRfidKey(int blockIndex, String key) {
        byte[] array = key.getBytes();
        int len = key.getBytes().length;
        if (len > 0) {
            mIsModifyKey = true;
            byte[] dataArray = new byte[16];
            System.arraycopy(array, 0, dataArray, 0, len > 6 ? 6 : len);
            Arrays.fill(mTempKeyArray, (byte) 0);
            System.arraycopy(array, 0, mTempKeyArray, 0, len > 6 ? 6 : len);
            System.arraycopy(new byte[]{}, 0, dataArray, 6, 10);
            sendCmd(RfidCmdType.RFID_CMD_TYPE_MODIFY_KEY, blockIndex, dataArray, dataArray.length);
        }
    }

    /**
     * Starts from array[1] and XORs in each byte from index 1 up to len-1; bytes at len and beyond
     * are not included.
     */
    public byte getCheckCode(byte[] array, int len) {
        byte ret = array[1];
        for (int i = 1; i < len; i++) {
            ret ^= array[i];
        }
        return ret;
    }

    /**
     * Lazily creates the instance, which runs initCmd; after closeSerialPort this returns a new
     * instance.
     */
    public static RfidHelper getInstance() {
        if (mRfidHelper == null) {
            mRfidHelper = new RfidHelper();
        }
        return mRfidHelper;
    }

}
