/* Stand-in for TSC's label printer library TSCUSBActivity (vendor jar, not served): a USB port to a
 * TSPL label printer. openport needs the app's USB permission for the device and throws without it.
 * Commands sent to an open port are appended to TSCUSBActivity.received (String commands in GBK),
 * where a test reads it (received.toByteArray()) and clears it (received.reset()). */
package com.example.tscdll;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class TSCUSBActivity {
    /** Every byte sent to any open port, in order. */
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private boolean open;

    public void openport(UsbManager usbManager, UsbDevice usbDevice) {
        if (!usbManager.hasPermission(usbDevice)) {
            throw new SecurityException("no USB permission for " + usbDevice.getDeviceName());
        }
        open = true;
    }

    public void sendcommand(String command) {
        sendcommand(command.getBytes(Charset.forName("GBK")));
    }

    public void sendcommand(byte[] command) {
        if (!open) {
            throw new IllegalStateException("port not open");
        }
        received.write(command, 0, command.length);
    }

    public void closeport(int timeout) {
        open = false;
    }
}
