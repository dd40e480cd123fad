/* Stand-in for the Gprinter SDK's GpDevice (vendor jar, not served): a USB receipt printer port.
 * openUSBPort opens when an attached USB device of Gprinter's vendor id (0x8866) has the app's
 * permission. What is sent to an open port is appended to GpDevice.received, where a test reads it
 * (received.toByteArray()) and clears it (received.reset()). */
package com.gprinterio;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class GpDevice {
    private static final int GPRINTER_VENDOR_ID = 0x8866;
    /** Every byte sent to any open GpDevice, in order. */
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private boolean open;

    public GpCom.ERROR_CODE openUSBPort(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == GPRINTER_VENDOR_ID && usbManager.hasPermission(device)) {
                open = true;
                return GpCom.ERROR_CODE.SUCCESS;
            }
        }
        return GpCom.ERROR_CODE.FAILED;
    }

    public boolean isDeviceOpen() {
        return open;
    }

    public GpCom.ERROR_CODE sendDataImmediately(Vector<Byte> data) {
        if (!open) {
            return GpCom.ERROR_CODE.FAILED;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        received.write(bytes, 0, bytes.length);
        return GpCom.ERROR_CODE.SUCCESS;
    }
}
