/* Stand-in for Sunmi's USB HID card reader SDK SunmiReader (vendor library, not served). open()
 * succeeds when the Sunmi reader (USB 1285:20560) is attached. A test puts a card on the reader with
 * putCard(uid, iso15693, memory) and takes it off with removeCard(). An ISO 14443A (Mifare) card
 * answers iso14443ACheckCard and, after iso14443AM1Auth of its sector, iso14443AM1ReadBlock; an
 * ISO 15693 card answers iso15693CheckCard. memory holds the card's 16-byte blocks from block 0. */
package com.sunmi.reader.usbhid;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class SunmiReader {
    private static final int VENDOR_ID = 1285;
    private static final int PRODUCT_ID = 20560;

    private static byte[] cardUid;
    private static boolean cardIso15693;
    private static byte[] cardMemory;

    private boolean open;
    private int authSector = -1;

    public static synchronized void putCard(byte[] uid, boolean iso15693, byte[] memory) {
        cardUid = uid.clone();
        cardIso15693 = iso15693;
        cardMemory = memory.clone();
    }

    public static synchronized void removeCard() {
        cardUid = null;
        cardMemory = null;
    }

    public boolean isOpen() {
        return open;
    }

    /** 0 when opened, -2 when the reader is not attached. */
    public int open(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == VENDOR_ID && device.getProductId() == PRODUCT_ID) {
                open = true;
                return 0;
            }
        }
        return -2;
    }

    /** The uid length (> 0) with uid and type filled when a 14443A card is present, else -1. */
    public int iso14443ACheckCard(boolean halt, byte[] uid, byte[] type) {
        synchronized (SunmiReader.class) {
            authSector = -1;
            if (!open || cardUid == null || cardIso15693) {
                return -1;
            }
            System.arraycopy(cardUid, 0, uid, 0, Math.min(cardUid.length, uid.length));
            // ATQA of a Mifare Classic 1K card.
            type[0] = 0x04;
            type[1] = 0x00;
            return cardUid.length;
        }
    }

    /** Authenticates the sector of the block; 0 when a 14443A card is present, else -1. */
    public int iso14443AM1Auth(byte keyType, byte block, byte[] key) {
        synchronized (SunmiReader.class) {
            if (!open || cardUid == null || cardIso15693) {
                return -1;
            }
            authSector = (block & 0xFF) / 4;
            return 0;
        }
    }

    /** 0 with the 16 bytes of the block copied into data, -1 without a card or authentication. */
    public int iso14443AM1ReadBlock(byte block, byte[] data) {
        synchronized (SunmiReader.class) {
            int index = block & 0xFF;
            if (!open || cardUid == null || cardIso15693 || authSector != index / 4) {
                return -1;
            }
            for (int i = 0; i < 16; i++) {
                int at = index * 16 + i;
                data[i] = at < cardMemory.length ? cardMemory[at] : 0;
            }
            return 0;
        }
    }

    /** 0 with the 8-byte uid copied when an ISO 15693 card is present, else -1. */
    public int iso15693CheckCard(boolean halt, byte[] uid) {
        synchronized (SunmiReader.class) {
            if (!open || cardUid == null || !cardIso15693) {
                return -1;
            }
            System.arraycopy(cardUid, 0, uid, 0, Math.min(cardUid.length, uid.length));
            return 0;
        }
    }
}
