/* Stand-in for the Sunmi built-in printer service IWoyouService (woyou.aidlservice.jiuiv5 AIDL, not
 * served). Stub is the printer itself, served in-process: each call is appended as one line to
 * IWoyouService.Stub.received (e.g. "printText(abc\n)"), where a test reads and clears it. A test
 * binds it for the intent "woyou.aidlservice.jiuiv5.IWoyouService" and gets it back through
 * Stub.asInterface. */
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface IWoyouService extends IInterface {

    void setFontSize(float fontsize, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback)
            throws RemoteException;

    void lineWrap(int n, ICallback callback) throws RemoteException;

    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback)
            throws RemoteException;

    void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException;

    void commitPrinterBuffer() throws RemoteException;

    String getPrinterSerialNo() throws RemoteException;

    String getPrinterModal() throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this class is concrete and does not override onTransact, so
     * it is reached only in-process. Each print method records the call and ignores the callback
     * instead of printing.
     */
    class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";
        /** Every call made to any printer, one line each, in order. */
        public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

        private final String serialNo;
        private final String modal;

        public Stub(String serialNo, String modal) {
            this.serialNo = serialNo;
            this.modal = modal;
            attachInterface(this, DESCRIPTOR);
        }

        /** The printer behind the binder, or null when the binder is not one. */
        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder without a local printer interface gives null in this stub, unlike
            // AIDL-generated stubs, which wrap such a remote binder in a proxy that forwards calls
            // across processes.
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void setFontSize(float fontsize, ICallback callback) {
            received.add("setFontSize(" + fontsize + ")");
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) {
            received.add("setAlignment(" + alignment + ")");
        }

        @Override
        public void printText(String text, ICallback callback) {
            received.add("printText(" + text + ")");
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textposition,
                                 ICallback callback) {
            received.add("printBarCode(" + data + "," + symbology + "," + height + "," + width + "," + textposition + ")");
        }

        @Override
        public void lineWrap(int n, ICallback callback) {
            received.add("lineWrap(" + n + ")");
        }

        @Override
        public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback) {
            received.add("printColumnsText(" + Arrays.toString(colsTextArr) + "," + Arrays.toString(colsWidthArr)
                    + "," + Arrays.toString(colsAlign) + ")");
        }

        @Override
        public void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) {
            received.add("printQRCode(" + data + "," + modulesize + "," + errorlevel + ")");
        }

        @Override
        public void commitPrinterBuffer() {
            received.add("commitPrinterBuffer()");
        }

        @Override
        public String getPrinterSerialNo() {
            return serialNo;
        }

        @Override
        public String getPrinterModal() {
            return modal;
        }
    }
}
