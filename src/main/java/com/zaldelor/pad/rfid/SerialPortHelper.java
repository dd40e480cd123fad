/*
 * Java wrapper around a native serial-port library. initPort asks native code for a file
 * descriptor at a given baud rate and wraps it in input and output streams. closePort passes the
 * object back to native code to close the port. The static block loads the library when the class
 * is first used, before any native method can run. Both stream getters return null until initPort
 * has succeeded.
 */
package com.zaldelor.pad.rfid;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPortHelper {
    private FileDescriptor mFileDescriptor = null;
    private FileInputStream mFileInputStream = null;
    private FileOutputStream mFileOutputStream = null;

    static {
        System.loadLibrary("com_zaldelor_pad"
        +"_rfid_SerialPortHelper");
    }


    /**
     * Returns false and creates no streams when the native open returns a null descriptor.
     */
    public boolean initPort(String devName, int baudRate) {
        boolean result = false;

        mFileDescriptor = _initPort(devName, baudRate);
        if (mFileDescriptor != null) {
            mFileInputStream = new FileInputStream(mFileDescriptor);
            mFileOutputStream = new FileOutputStream(mFileDescriptor);
            result = true;
        }

        return result;
    }

    /**
     * Closes only when a descriptor is held, so a second call, or a call without a successful
     * init, does nothing.
     */
    public void closePort() {
        if (mFileDescriptor != null) {
            _closePort(this);
            mFileDescriptor = null;
        }
    }

    public static native FileDescriptor _initPort(String devName, int baudRate);

    public static native int _closePort(SerialPortHelper serialPortHelper);

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }
}
