/* Stand-in for the USB IC card reader API ICReaderApi (vendor library, not served). A test puts a
 * card on the reader with putCard(uid, iso15693, memory) and takes it off with removeCard(); memory
 * holds the card's 16-byte blocks from block 0. API_PCDRead reads Mifare (ISO 14443A) blocks,
 * API_ISO15693_Inventory finds an ISO 15693 card. Both return 0 on success and 1 without a card. */
package com.zaldelor.pad.usbrfidreader;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class ICReaderApi {
    private static final int NO_CARD = 1;

    private static byte[] cardUid;
    private static boolean cardIso15693;
    private static byte[] cardMemory;

    public ICReaderApi(UsbDevice device, UsbManager manager) {
    }

    public static synchronized void putCard(byte[] uid, boolean iso15693, byte[] memory) {
        cardUid = uid.clone();
        cardIso15693 = iso15693;
        cardMemory = memory.clone();
    }

    public static synchronized void removeCard() {
        cardUid = null;
        cardMemory = null;
    }

    /** Copies blockNum blocks from block addr into buffer; mode and key are not checked. */
    public int API_PCDRead(byte mode, byte addr, byte blockNum, byte[] key, byte[] buffer) {
        synchronized (ICReaderApi.class) {
            if (cardUid == null || cardIso15693) {
                return NO_CARD;
            }
            int from = (addr & 0xFF) * 16;
            int length = (blockNum & 0xFF) * 16;
            for (int i = 0; i < length && i < buffer.length; i++) {
                buffer[i] = from + i < cardMemory.length ? cardMemory[from + i] : 0;
            }
            return 0;
        }
    }

    /** Answer: buffer[0] cards found (1), buffer[1] DSFID (0), buffer[2..] the uid; len[0] its length. */
    public int API_ISO15693_Inventory(byte flags, byte afi, byte[] data, byte[] len, byte[] buffer) {
        synchronized (ICReaderApi.class) {
            if (cardUid == null || !cardIso15693) {
                return NO_CARD;
            }
            buffer[0] = 1;
            buffer[1] = 0;
            System.arraycopy(cardUid, 0, buffer, 2, cardUid.length);
            len[0] = (byte) (2 + cardUid.length);
            return 0;
        }
    }
}
